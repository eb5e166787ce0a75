package listeners;

import capture.ClassProvider;

/**
 * Hears bridge providers added to or removed from ListenerRegistry.bridges. It sits in the same
 * listener list as the view listeners, hence the super interface.
 */
public interface BridgeInterfaceListener extends ViewEventListener {
    void onBridgeInterfaceAdded(ClassProvider bridge);

    void onBridgeInterfaceRemoved(ClassProvider bridge);
}
