/*
 * Filled once at class load: START's ordinal slot holds 1, END's holds 2, and any slot left unset
 * stays 0.
 */
package app.state;

// Maps Edge ordinals to switch case indices.
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$state$Edge;

    static {
        int[] iArr = new int[Edge.values().length];
        try {
            iArr[Edge.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Edge.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$Edge = iArr;
    }
}
