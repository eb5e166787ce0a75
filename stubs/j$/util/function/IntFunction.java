// Stand-in for the desugaring library's j$.util.function.IntFunction (its own type, not the platform one).
package j$.util.function;

public interface IntFunction {
    Object apply(int i);
}
