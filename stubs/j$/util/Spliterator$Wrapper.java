// Stand-in for the desugaring library's j$ to platform Spliterator converter.
package j$.util;

public final class Spliterator$Wrapper {
    public static java.util.Spliterator convert(Spliterator s) {
        return s == null ? null : s.real;
    }
}
