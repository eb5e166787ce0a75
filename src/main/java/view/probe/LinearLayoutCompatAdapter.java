package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

/**
 * Handler for the AppCompat LinearLayoutCompat; null class when AppCompat is absent.
 */
public class LinearLayoutCompatAdapter extends ViewGroupSkeletons {
    public final Class linearLayoutCompatClass = ActivityViews.findClass("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public Class getViewClass() {
        return linearLayoutCompatClass;
    }
}
