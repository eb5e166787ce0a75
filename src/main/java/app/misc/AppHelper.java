package app.misc;

/**
 * Kind class; kind 18 is Validation's companion instance, which holds nothing.
 */
public final class AppHelper {
    public final int kind;
    public final int arg;

    public AppHelper(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
