package app.util;

public final class StringUtils {
    // Kotlin's isNullOrEmpty is inline-only, so it cannot be called from here
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
