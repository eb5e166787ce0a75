// Stand-in for the desugaring library's List spliterator dispatch; the platform list does the work.
package j$.util;

public final class List$_EL {
    public static Spliterator spliterator(java.util.List l) {
        return new Spliterator(l.spliterator());
    }
}
