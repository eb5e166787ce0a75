// Stand-in for the recording SDK's state (com.smartlook.android.core.api.State).
package com.smartlook.android.core.api;

public final class State {
    // Set by Smartlook.start, cleared by Smartlook.stop.
    boolean recording;

    public boolean isRecording() {
        return recording;
    }
}
