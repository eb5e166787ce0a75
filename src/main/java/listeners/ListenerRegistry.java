package listeners;

import app.state.ListChangeListener;
import app.state.ObservableList;

import capture.ClassProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered event listeners and the bridge providers. Each bridge added or removed is
 * handed to every BridgeInterfaceListener among the listeners.
 */
public final class ListenerRegistry implements ListChangeListener {
    // Created first: bridges reports its changes to it
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    // Plain list; the dispatch loops read its size once and cast each element to ViewEventListener
    public static final List listeners = new ArrayList();
    public static final ObservableList bridges = new ObservableList(new ArrayList(), INSTANCE);

    public final void add(ClassProvider bridge) {
        bridges.add(bridge);
    }

    @Override // app.state.ListChangeListener
    public final void onAdded(Object obj) {
        for (int i = 0; i < listeners.size(); i++) {
            Object listener = listeners.get(i);
            if (listener instanceof BridgeInterfaceListener) {
                ((BridgeInterfaceListener) listener).onBridgeInterfaceAdded((ClassProvider) obj);
            }
        }
    }

    @Override // app.state.ListChangeListener
    public final void onRemoved(Object obj) {
        for (int i = 0; i < listeners.size(); i++) {
            Object listener = listeners.get(i);
            if (listener instanceof BridgeInterfaceListener) {
                ((BridgeInterfaceListener) listener).onBridgeInterfaceRemoved((ClassProvider) obj);
            }
        }
    }
}
