// Stand-in for kotlin.jvm.internal.markers.KMappedMarker: marks a collection/iterator read-only to Kotlin.
package u5;

public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
