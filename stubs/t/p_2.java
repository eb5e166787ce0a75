// Stand-in for androidx.window's callback-to-flow adapter (kind class; kind 3 is stored, nothing called).
package t;

public final class p_2 {
    public final int kind;
    public final Object arg;

    public p_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
