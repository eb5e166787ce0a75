/*
 * Runs once at class load: builds a single ViewClassRegistry over the shared cache map, exposes it
 * as registration and adds it to ListenerRegistry.
 */
package bridge;

import java.util.HashMap;

import listeners.ListenerRegistry;

public final class PluginRegistration {
    public static final PluginRegistration INSTANCE = new PluginRegistration();
    public static final HashMap cache = new HashMap();
    public static final ViewClassRegistry registration;

    static {
        ViewClassRegistry viewClassRegistry = new ViewClassRegistry(cache);
        registration = viewClassRegistry;
        ListenerRegistry.INSTANCE.add(viewClassRegistry);
    }
}
