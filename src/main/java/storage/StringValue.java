/*
 * Immutable String wrapper for stored values. Equality compares the strings' contents, so two
 * wrappers of "a" are equal even when the strings are different objects, and they share String's
 * hash.
 */
package storage;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements StorageValue {

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringValue)) {
            return false;
        }
        StringValue stringValue = (StringValue) obj;
        return Intrinsics.areEqual(this.value, stringValue.value);
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null value, because it calls String.hashCode directly. Equality
        // goes through Intrinsics.areEqual.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringValue(value=" + this.value + ")";
    }
}
