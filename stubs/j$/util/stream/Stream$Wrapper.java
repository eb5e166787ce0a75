// Stand-in for the desugaring library's j$ to platform Stream converter.
package j$.util.stream;

public final class Stream$Wrapper {
    public static java.util.stream.Stream convert(Stream s) {
        return s == null ? null : s.real;
    }
}
