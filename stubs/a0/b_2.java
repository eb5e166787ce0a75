// Stand-in for AndroidX fragment's FragmentActivity fragment-manager lookup; reached only when FragmentActivity exists.
package a0;

public final class b_2 {
    public static void m(Object activity) {
    }
}
