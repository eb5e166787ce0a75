/*
 * Base for validation results: subclasses expose the checked value and a filter step that returns
 * another Validation. messageWithValue joins a message and a value, so "too big" and 5 give "too
 * big value: 5".
 */
package app.validation;

import app.misc.AppHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class Validation {
    public static final int DEFAULT_MODE = 0;

    static {
        new AppHelper(18, 0);
    }

    public abstract Validation filter(final String message, final Function1 predicate);
    public abstract Object getValue();

    public static String messageWithValue(final Object value, final String message) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(message, "message");
        return message + " value: " + value;
    }
}
