/*
 * Matches Compose's AndroidViewsHandler, whose class is looked up by name, and otherwise behaves
 * as a generic view group, apart from a fixed weight.
 */
package view.probe;

import android.view.View;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

public final class AndroidViewsHandlerAdapter extends ViewGroupSkeletons {
    public final Class androidViewsHandlerClass = ActivityViews.findClass("androidx.compose.ui.platform.AndroidViewsHandler");

    @Override
    public final int getWeight(View view) {
        return 1;
    }

    @Override
    public final Class getViewClass() {
        return androidViewsHandlerClass;
    }
}
