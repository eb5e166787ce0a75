// Stand-in for the desugaring library's platform-to-j$ IntFunction converter: the j$ one calls the platform one.
package j$.util.function;

public final class IntFunction$VivifiedWrapper {
    public static IntFunction convert(java.util.function.IntFunction f) {
        return f == null ? null : f::apply;
    }
}
