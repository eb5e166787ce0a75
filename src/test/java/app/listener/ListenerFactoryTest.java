/*
 * Checks that ListenerFactory builds a fresh Listener on every invoke rather than returning one
 * shared instance.
 */
package app.listener;

import static org.junit.Assert.*;

import org.junit.Test;

public class ListenerFactoryTest {
    @Test public void newListenerEachCall() {
        Object first = ListenerFactory.INSTANCE.invoke();
        assertTrue(first instanceof Listener);
        assertNotSame(first, ListenerFactory.INSTANCE.invoke());
    }
}
