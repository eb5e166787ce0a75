// Stand-in for the desugaring library's platform-to-j$ Predicate converter: the j$ one calls the platform one.
package j$.util.function;

public final class Predicate$VivifiedWrapper {
    public static Predicate convert(java.util.function.Predicate f) {
        return f == null ? null : f::test;
    }
}
