// Stand-in for kotlin.text.StringsKt.startsWith.
package a6;

public final class g_2 {
    public static boolean L0(String s, String prefix) {
        return kotlin.text.StringsKt.startsWith(s, prefix, false);
    }
}
