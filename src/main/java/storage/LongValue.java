/*
 * Immutable long wrapper for stored values, equal when the longs match.
 */
package storage;

public final class LongValue implements StorageValue {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongValue)) {
            return false;
        }
        LongValue longValue = (LongValue) obj;
        return this.value == longValue.value;
    }

    @Override
    public final int hashCode() {
        long bits = this.value;
        // Folds the high half into the low half: 1L<<32 gives 0x100000001, which truncates to 1,
        // so it hashes like LongValue(1).
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final String toString() {
        return "LongValue(value=" + this.value + ")";
    }
}
