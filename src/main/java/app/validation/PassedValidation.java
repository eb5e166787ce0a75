/*
 * Result for a value that has passed validation so far. filter keeps this object when the
 * predicate accepts the value. Otherwise it returns a WindowItem built from the value, the fixed
 * tag, the given message, the origin and the mode.
 */
package app.validation;

import app.core.ModeChecks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PassedValidation extends Validation {
    public final Object value;
    public final String tag;
    public final int verificationMode;
    public final ValidationOrigin origin;

    public PassedValidation(final Object value, final int verificationMode, final ValidationOrigin origin) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        ModeChecks.checkMode(verificationMode, "verificationMode");
        tag = "h";
        this.value = value;
        this.verificationMode = verificationMode;
        this.origin = origin;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Validation filter(String message, Function1 predicate) {
        // The cast unboxes the predicate's result, so a predicate that returns null or a
        // non-Boolean throws here rather than counting as false.
        return (boolean) predicate.invoke(value) == true
             ? this
             : new WindowItem(value, tag, message, origin, verificationMode);
    }
}
