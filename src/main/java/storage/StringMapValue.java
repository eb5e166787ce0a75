package storage;

import java.util.Map;

import m3.f_2;

public final class StringMapValue implements StorageValue {

    public final Map value;

    public StringMapValue(Map map) {
        this.value = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringMapValue)) {
            return false;
        }
        StringMapValue stringMapValue = (StringMapValue) obj;
        return f_2.d(this.value, stringMapValue.value);
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null map, while equality uses f_2.d on the two maps.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringMapValue(value=" + this.value + ")";
    }
}
