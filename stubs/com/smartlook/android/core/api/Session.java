// Stand-in for the recording SDK's session (com.smartlook.android.core.api.Session).
package com.smartlook.android.core.api;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Session {
    private final Set<Listener> listeners = new LinkedHashSet<>();

    public Set<Listener> getListeners() {
        return listeners;
    }

    // Called by Smartlook.start: a new session gets a new URL, sent to every listener.
    void open() {
        URL url = Smartlook.newUrl("session");
        for (Listener listener : listeners) {
            listener.onUrlChanged(url);
        }
    }

    public interface Listener {
        void onUrlChanged(URL url);
    }
}
