// Stand-in for kotlin.collections.MapsKt.mapCapacity.
package maps;

public final class MapSizing {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
