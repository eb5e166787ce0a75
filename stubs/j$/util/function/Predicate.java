// Stand-in for the desugaring library's j$.util.function.Predicate (its own type, not the platform one).
package j$.util.function;

public interface Predicate {
    boolean test(Object o);
}
