// Stand-in for an obfuscated kind class; kind 1 is an internal marker symbol, compared by identity.
package io.flutter.view;

public final class b_2 {
    public final int kind;
    public final Object arg;

    public b_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public String toString() {
        return "<" + this.arg + ">";
    }
}
