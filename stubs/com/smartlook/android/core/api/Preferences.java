// Stand-in for the recording SDK's preferences (com.smartlook.android.core.api.Preferences).
package com.smartlook.android.core.api;

import com.smartlook.android.core.api.enumeration.Region;

public final class Preferences {
    private final EventTracking eventTracking = new EventTracking();
    // The chosen data region; null when none is chosen.
    public Region region;

    public EventTracking getEventTracking() {
        return eventTracking;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public static final class EventTracking {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
