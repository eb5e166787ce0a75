package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

/**
 * Handler for the AndroidX RecyclerView; null class when it is absent.
 */
public class RecyclerViewAdapter extends ViewGroupSkeletons {
    public final Class recyclerViewClass = ActivityViews.findClass("androidx.recyclerview.widget.RecyclerView");

    @Override
    public Class getViewClass() {
        return recyclerViewClass;
    }
}
