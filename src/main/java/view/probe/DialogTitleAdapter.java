/*
 * Gives AppCompat's DialogTitle, looked up by name, the same treatment as TextViewAdapter,
 * changing only which class is matched.
 */
package view.probe;

import app.views.ActivityViews;

public final class DialogTitleAdapter extends TextViewAdapter {
    public final Class dialogTitleClass = ActivityViews.findClass("androidx.appcompat.widget.DialogTitle");

    @Override
    public final Class getViewClass() {
        return dialogTitleClass;
    }
}
