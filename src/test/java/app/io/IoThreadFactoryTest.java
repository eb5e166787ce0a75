/*
 * Checks thread naming in both IoThreadFactory modes, the shared IoSingleton and the null-task
 * check.
 */
package app.io;

import static org.junit.Assert.*;

import org.junit.Test;

public class IoThreadFactoryTest {
    @Test public void threadNamesPerMode() {
        Runnable task = () -> { };
        IoThreadFactory http = new IoThreadFactory("HttpClient");
        // In the name-prefix form the counter starts at 1, while the IoExecutor form numbers from
        // 0.
        assertEquals("HttpClient_1", http.newThread(task).getName());
        assertEquals("HttpClient_2", http.newThread(task).getName());
        assertEquals("arch_disk_io_0", new IoThreadFactory(new IoExecutor()).newThread(task).getName());
        assertSame(IoSingleton.getInstance(), IoSingleton.getInstance());
        assertTrue(assertThrows(NullPointerException.class, () -> http.newThread(null)).getMessage().contains("runnable"));
    }
}
