// Stand-in for the desugaring library's j$.util.function.Consumer (its own type, not the platform one).
package j$.util.function;

public interface Consumer {
    void accept(Object o);
}
