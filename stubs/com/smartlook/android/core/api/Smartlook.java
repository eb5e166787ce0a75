// Stand-in for the recording SDK's entry point (com.smartlook.android.core.api.Smartlook): a plain in-memory SDK, no network.
package com.smartlook.android.core.api;

import com.smartlook.android.core.api.model.Properties;

import java.net.URI;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Smartlook {
    public static final Companion Companion = new Companion();
    private static final Smartlook instance = new Smartlook();

    private final Preferences preferences = new Preferences();
    private final User user = new User();
    private final State state = new State();
    // Custom events in the order tracked: name and properties (null when none were given).
    public final List<Map.Entry<String, Properties>> events = new ArrayList<>();

    public static final class Companion {
        public Smartlook getInstance() {
            return instance;
        }
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public User getUser() {
        return user;
    }

    public State getState() {
        return state;
    }

    /** Starts recording; each start opens a new session, whose URL goes to the session listeners. */
    public void start() {
        state.recording = true;
        user.getSession().open();
    }

    public void stop() {
        state.recording = false;
    }

    public void trackEvent(String name, Properties properties) {
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, properties));
    }

    // A fresh URL on a host that is never contacted.
    static URL newUrl(String kind) {
        try {
            return new URI("https", "recording.invalid", "/" + kind + "/" + UUID.randomUUID(), null).toURL();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
