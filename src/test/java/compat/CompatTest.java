/*
 * Robolectric tests of two compat wrappers. LocaleListCompat wraps a platform locale list and is
 * checked for its string form, content-based equality and hash. MainThreadExecutor is built three
 * ways (no argument, a Looper, a Handler), and a task from each waits on the main looper until
 * that looper is idled, then runs in posting order.
 */
package compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.LocaleList;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    private static LocaleListCompat locales(String tags) {
        return new LocaleListCompat(new PlatformLocaleList(LocaleList.forLanguageTags(tags)));
    }

    @Test
    public void localeListWrapper() {
        LocaleListCompat list = locales("en-US,fr");
        assertEquals("[en_US,fr]", list.toString());
        assertEquals(locales("en-US,fr"), list);
        assertEquals(locales("en-US,fr").hashCode(), list.hashCode());
        assertNotEquals(locales("fr"), list);
        // With no argument, get() returns the first locale in the list, here en-US.
        assertEquals(Locale.US, list.impl.get());
        // The wrapped impl's equals casts its argument, so comparing it with a String throws
        // instead of returning false.
        assertThrows(ClassCastException.class, () -> list.impl.equals("x"));
    }

    @Test
    public void executorRunsOnItsLooper() {
        List<String> ran = new ArrayList<>();
        new MainThreadExecutor().execute(() -> ran.add("main"));
        new MainThreadExecutor(Looper.getMainLooper()).execute(() -> ran.add("looper"));
        new MainThreadExecutor(new Handler(Looper.getMainLooper())).execute(() -> ran.add("handler"));
        // execute only posts, so nothing runs inline and the list stays empty until the main
        // looper is idled.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main", "looper", "handler"), ran);
    }

    @Test
    public void quitLooperIsRefusedOnlyInHandlerMode() {
        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        Looper looper = thread.getLooper();
        // The looper quits before the Handler is built, so that Handler can no longer accept
        // posted messages.
        thread.quit();
        Handler handler = new Handler(looper);
        RejectedExecutionException e = assertThrows(RejectedExecutionException.class,
                () -> new MainThreadExecutor(handler).execute(() -> {}));
        // The refusal message is the handler's own toString followed by " is shutting down".
        assertEquals(handler + " is shutting down", e.getMessage());
        // A null task fails with NullPointerException in Handler mode.
        assertThrows(NullPointerException.class, () -> new MainThreadExecutor(handler).execute(null));
        // Built from the same quit Looper, the executor raises nothing, so the refusal surfaces
        // only in Handler mode.
        new MainThreadExecutor(looper).execute(() -> {});
    }
}
