// Stand-in for the recording SDK's user (com.smartlook.android.core.api.User).
package com.smartlook.android.core.api;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class User {
    private final Set<Listener> listeners = new LinkedHashSet<>();
    private final Session session = new Session();
    private String identifier;

    public Set<Listener> getListeners() {
        return listeners;
    }

    public Session getSession() {
        return session;
    }

    /** A new identifier makes a new user, whose URL goes to every listener. */
    public void setIdentifier(String identifier) {
        if (Objects.equals(this.identifier, identifier)) {
            return;
        }
        this.identifier = identifier;
        URL url = Smartlook.newUrl("user");
        for (Listener listener : listeners) {
            listener.onUrlChanged(url);
        }
    }

    public interface Listener {
        void onUrlChanged(URL url);
    }
}
