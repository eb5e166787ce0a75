/*
 * Holds a reflected Method with its target object and one argument; it only stores them and
 * invokes nothing.
 */
package app.validation;

import java.lang.reflect.Method;

public final class ReflectiveCall {
    public final Method method;
    public final Object target;
    public final Object argument;

    public ReflectiveCall(final Method method, final Object target, final Object argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }
}
