package androidx.lifecycle;

import android.app.Application;

import app.state.LifecycleMonitor;
import app.validation.SemanticVersion;

import java.io.File;
import java.math.BigInteger;

import kotlin.jvm.functions.Function0;

/**
 * Deferred blocks, by kind: 1 the ordering key of a SemanticVersion, 6 the log line of a successful
 * FileStorage read, 9 registering a LifecycleMonitor's callbacks with its application.
 */
public final class DeferredBlock implements Function0 {
    public final int kind;
    public final Object arg;

    public DeferredBlock(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                // major, minor and patch in 32-bit slots, so the key orders like the version
                SemanticVersion v = (SemanticVersion) this.arg;
                return BigInteger.valueOf(v.major).shiftLeft(32).or(BigInteger.valueOf(v.minor)).shiftLeft(32).or(BigInteger.valueOf(v.patch));
            case 6:
                return "readBytes() succeeded: file = " + ((File) this.arg).getAbsolutePath();
            default:
                // posted by the monitor's constructor, so its creator has set application by now
                LifecycleMonitor m = (LifecycleMonitor) this.arg;
                Application application = m.application;
                application.registerActivityLifecycleCallbacks(m.lifecycleCallbacks);
                return kotlin.Unit.INSTANCE;
        }
    }
}
