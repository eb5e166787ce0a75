/*
 * Matches the Compose ripple container class by name and describes it with the generic view-group
 * behaviour, overriding nothing else.
 */
package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

public final class RippleContainerAdapter extends ViewGroupSkeletons {
    public final Class rippleContainerClass = ActivityViews.findClass("androidx.compose.material.ripple.RippleContainer");

    @Override
    public final Class getViewClass() {
        return rippleContainerClass;
    }
}
