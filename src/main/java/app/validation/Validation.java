package app.validation;

import app.misc.AppHelper;

import m3.f_2;
import functions.Function1;

public abstract class Validation {
    public static final int DEFAULT_MODE = 0;

    static {
        new AppHelper(18, 0);
    }

    public abstract Validation filter(final String message, final Function1 predicate);
    public abstract Object getValue();

    /**
     * Appends the value after the message, e.g. "too short" and 3 give "too short value: 3".
     */
    public static String messageWithValue(final Object value, final String message) {
        f_2.h(value, "value");
        f_2.h(message, "message");
        return message + " value: " + value;
    }
}
