// Stand-in for the desugaring library's platform-to-j$ Consumer converter: the j$ one calls the platform one.
package j$.util.function;

public final class Consumer$VivifiedWrapper {
    public static Consumer convert(java.util.function.Consumer f) {
        return f == null ? null : f::accept;
    }
}
