/*
 * Ties LinearLayout to the view-group capture inherited from ViewGroupSkeletons; only the handled
 * class is overridden.
 */
package view.probe;

import android.widget.LinearLayout;
import app.skeleton.ViewGroupSkeletons;

/**
 * Handler for LinearLayout.
 */
public class LinearLayoutAdapter extends ViewGroupSkeletons {
    @Override
    public Class getViewClass() {
        return LinearLayout.class;
    }
}
