/*
 * Immutable float wrapper for stored values. Equality uses Float.compare, so NaN equals NaN and
 * 0.0f differs from -0.0f, which matches the floatToIntBits hash.
 */
package storage;

public final class FloatValue implements StorageValue {

    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        FloatValue floatValue = (FloatValue) obj;
        return Float.compare(this.value, floatValue.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "FloatValue(value=" + this.value + ")";
    }
}
