// Stand-in for kotlin.Lazy: a() is Lazy.getValue().
package h5;

public final class f_2 {
    public final kotlin.Lazy lazy;

    public f_2(kotlin.Lazy lazy) {
        this.lazy = lazy;
    }

    public Object a() {
        return this.lazy.getValue();
    }
}
