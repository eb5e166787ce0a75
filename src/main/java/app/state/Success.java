/*
 * Wraps one string value with value-based equality: two instances are equal when their values are
 * equal, a null value hashes to 0, and toString shows the value.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class Success {
    public final Object value;

    public Success(String value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Success) other).value);
    }

    public final int hashCode() {
        Object t = this.value;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
