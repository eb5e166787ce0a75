// Stand-in for the desugaring library's j$.util.Spliterator: holds the platform spliterator.
package j$.util;

public final class Spliterator {
    public final java.util.Spliterator real;

    public Spliterator(java.util.Spliterator real) {
        this.real = real;
    }
}
