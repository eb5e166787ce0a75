package app.core;

/**
 * Null check of an unboxed enum: modes are 1 STRICT, 2 LOG, 3 QUIET, and 0 stands for null.
 */
public final class ModeChecks {
    public static void checkMode(int mode, String name) {
        if (mode == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
