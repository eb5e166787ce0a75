/*
 * Immutable boolean wrapper for stored values, compared by value. True hashes to 1 and false to 0,
 * so equal wrappers always share a hash.
 */
package storage;

public final class BooleanValue implements StorageValue {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        BooleanValue booleanValue = (BooleanValue) obj;
        return this.value == booleanValue.value;
    }

    @Override
    public final int hashCode() {
        return this.value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "BooleanValue(value=" + this.value + ")";
    }
}
