// Stand-in for the desugaring library's platform-to-j$ UnaryOperator converter: the j$ one calls the platform one.
package j$.util.function;

public final class UnaryOperator$VivifiedWrapper {
    public static UnaryOperator convert(java.util.function.UnaryOperator f) {
        return f == null ? null : f::apply;
    }
}
