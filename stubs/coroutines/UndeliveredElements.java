// Stand-in for kotlinx.coroutines' internal callUndeliveredElementCatchingException.
package coroutines;

import kotlin.jvm.functions.Function1;

public final class UndeliveredElements {
    // kotlinx's callUndeliveredElementCatchingException is internal, so its few lines are here
    public static Throwable callUndeliveredElementCatchingException(Function1 onUndelivered, Object element, Throwable prior) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable t) {
            RuntimeException e = new RuntimeException("Exception in undelivered element handler for " + element, t);
            if (prior == null) {
                return e;
            }
            prior.addSuppressed(e);
        }
        return prior;
    }
}
