package app.state;

/**
 * Tombstone left for a removed name, written out as JSON null.
 */
public final class NullValue implements StoredValue {
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }

    @Override
    public final String toString() {
        return "NullValue";
    }
}
