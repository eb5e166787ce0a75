package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

/**
 * Handler for the AndroidX CardView; null class when it is absent.
 */
public class CardViewAdapter extends ViewGroupSkeletons {
    public final Class cardViewClass = ActivityViews.findClass("androidx.cardview.widget.CardView");

    @Override
    public Class getViewClass() {
        return cardViewClass;
    }
}
