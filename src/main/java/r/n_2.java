package r;

/**
 * Holder whose list b of WeakReferences is the source of MultiIterator kind 4.
 */
public final class n_2 {
    public final Object b;

    public n_2(java.util.List b) {
        this.b = b;
    }
}
