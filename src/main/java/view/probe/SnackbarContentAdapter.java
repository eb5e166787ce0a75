/*
 * Matches the Material SnackbarContentLayout class by name and otherwise relies on
 * LinearLayoutAdapter's behaviour to describe it.
 */
package view.probe;

import app.views.ActivityViews;

public final class SnackbarContentAdapter extends LinearLayoutAdapter {
    public final Class snackbarContentLayoutClass = ActivityViews.findClass("com.google.android.material.snackbar.SnackbarContentLayout");

    @Override
    public final Class getViewClass() {
        return snackbarContentLayoutClass;
    }
}
