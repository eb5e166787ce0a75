// Stand-in for the owner's lifecycle (androidx.lifecycle.LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;

/** No observers are registered, so it only keeps the events. */
public final class LifecycleRegistry {
    public final ArrayList<Lifecycle.Event> events = new ArrayList<>();

    public void handleLifecycleEvent(Lifecycle.Event event) {
        events.add(event);
    }
}
