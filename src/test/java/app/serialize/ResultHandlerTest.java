/*
 * Checks ResultHandler mode 1. It passes an undelivered element to a callback on cancellation and
 * reports a failing callback to the coroutine exception handler in the context.
 */
package app.serialize;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.junit.Test;

// Mode 1 runs through the kotlinx helper stand-in coroutines.UndeliveredElements.
public class ResultHandlerTest {
    final List<Throwable> reported = new ArrayList<>();

    /**
     * Registers under the CoroutineExceptionHandler key so the handler can be found, and records
     * each exception it gets.
     */
    class Handler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        Handler() { super(CoroutineExceptionHandler.Key); }
        public void handleException(CoroutineContext context, Throwable e) { reported.add(e); }
    }

    @Test public void undeliveredElementReport() {
        List<Object> delivered = new ArrayList<>();
        new ResultHandler((Function1<Object, Object>) e -> delivered.add(e), "elem", new Handler(), 1).invoke(new CancellationException());
        assertEquals(List.of("elem"), delivered);
        assertTrue(reported.isEmpty());
        // A throwing callback is not rethrown; the handler gets a wrapper that names the element
        // and holds the original as its cause.
        new ResultHandler((Function1<Object, Object>) e -> { throw new IllegalStateException("boom"); }, "elem", new Handler(), 1)
                .invoke(new CancellationException());
        assertTrue(reported.get(0).getMessage().contains("elem"));
        assertEquals("boom", reported.get(0).getCause().getMessage());
        // The argument is cast to a Throwable, so a string fails.
        assertThrows(ClassCastException.class, () -> new ResultHandler((Function1<Object, Object>) e -> null, "elem", new Handler(), 1).invoke("x"));
    }
}
