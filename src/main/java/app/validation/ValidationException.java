package app.validation;

import m3.f_2;

/**
 * A checked exception carrying a validation message; callers must declare or catch it.
 */
public final class ValidationException extends Exception {
    public ValidationException(final String message) {
        super(message);
        f_2.h(message, "message");
    }
}
