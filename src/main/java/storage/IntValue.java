/*
 * Immutable int wrapper for stored values, equal when the ints are equal. The hash is the int
 * itself, so IntValue(7) hashes to 7.
 */
package storage;

public final class IntValue implements StorageValue {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntValue)) {
            return false;
        }
        IntValue intValue = (IntValue) obj;
        return this.value == intValue.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "IntValue(value=" + this.value + ")";
    }
}
