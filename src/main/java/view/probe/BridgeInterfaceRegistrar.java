/*
 * Keeps ViewInspector.handlers in step with bridges as they are added and removed. On add, each
 * class a bridge reports gets its own BridgeClassAdapter in the handler list. On remove, a
 * predicate built from the bridge's class list drops entries from that list.
 */
package view.probe;

import app.state.ObservableList;
import bridge.ViewClassRegistry;
import listeners.BridgeInterfaceListener;
import listlambdas.ListLambdaGroup;
import capture.ClassProvider;
import app.util.FieldAccessor;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class BridgeInterfaceRegistrar implements BridgeInterfaceListener {
    @Override
    public final void onBridgeInterfaceAdded(ClassProvider bridge) {
        // The cast throws ClassCastException unless the provider is a ViewClassRegistry; the
        // removal path relies on the same cast.
        ArrayList interfaceClasses = ((ViewClassRegistry) bridge).nonNullClasses();

        Iterator iterator = interfaceClasses.iterator();
        while (iterator.hasNext()) {
            Class cls = (Class) iterator.next();

            FieldAccessor.add(ViewInspector.handlers, new BridgeClassAdapter(cls, bridge));
        }
    }

    @Override
    public final void onBridgeInterfaceRemoved(ClassProvider bridge) {
        ArrayList classesToRemove = ((ViewClassRegistry) bridge).nonNullClasses();

        ObservableList notifyingList = ViewInspector.handlers;

        // This predicate is built over the bridge's current class list, and removeAll drops every
        // handler it accepts.
        final ListLambdaGroup removalFilter = new ListLambdaGroup(6, classesToRemove);

        CollectionsKt.removeAll(notifyingList, removalFilter);
    }
}
