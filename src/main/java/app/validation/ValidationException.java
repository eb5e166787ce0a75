/*
 * Checked exception carrying a validation message, which is null-checked after the superclass
 * stores it.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationException extends Exception {
    public ValidationException(final String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
