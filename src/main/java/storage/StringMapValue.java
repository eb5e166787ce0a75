/*
 * Wrapper that keeps a map in a final field as a stored value. Two wrappers are equal when
 * Intrinsics.areEqual finds their maps equal, which for maps compares entries rather than
 * identity.
 */
package storage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StringMapValue implements StorageValue {

    public final Map value;

    public StringMapValue(Map map) {
        // The map is kept by reference, so later changes to it also change this value's equality
        // and hash.
        this.value = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringMapValue)) {
            return false;
        }
        StringMapValue stringMapValue = (StringMapValue) obj;
        return Intrinsics.areEqual(this.value, stringMapValue.value);
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null map, while equality uses Intrinsics.areEqual on the two maps.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringMapValue(value=" + this.value + ")";
    }
}
