package bridge;

import com.smartlook.android.core.api.Smartlook;

/** The Flutter plugin: holds the SDK its streams and calls work on. */
public final class SmartlookBridge {
    public final Smartlook kind;

    public SmartlookBridge(Smartlook kind) {
        this.kind = kind;
    }
}
