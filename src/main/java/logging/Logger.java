package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Debug log whose message is built only when written.
 */
public final class Logger {
    private Logger() {
    }

    // category is a bit mask (32768 = storage); nothing sets a filter on it
    public static void log(long category, String tag, Function0<String> message) {
        Log.d(tag, message.invoke());
    }
}
