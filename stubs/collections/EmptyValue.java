// Stand-in for kotlin.Unit under another name.
package collections;

public final class EmptyValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
