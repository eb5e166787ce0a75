// Stand-in for the desugaring library's j$.util.function.UnaryOperator (its own type, not the platform one).
package j$.util.function;

public interface UnaryOperator {
    Object apply(Object o);
}
