// Stand-in for a color-to-text helper: the color as 8 hex digits, alpha first (kotlin.text.HexExtensionsKt).
package r2;

public final class a_2 {
    public static String m0(int color) {
        return kotlin.text.HexExtensionsKt.toHexString(color, kotlin.text.HexFormat.Companion.getDefault());
    }
}
