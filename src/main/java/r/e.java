package r;

/**
 * Holder whose list b is the source of MultiIterator kind 3.
 */
public final class e {
    public final Object b;

    public e(java.util.List b) {
        this.b = b;
    }
}
