/*
 * Matches MaterialCardView by name and behaves like CardViewAdapter, except that collecting items
 * adds nothing.
 */
package view.probe;

import android.view.View;

import app.views.ActivityViews;

import java.util.ArrayList;

public final class MaterialCardViewAdapter extends CardViewAdapter {
    public final Class materialCardViewClass = ActivityViews.findClass("com.google.android.material.card.MaterialCardView");

    @Override
    public final void collectItems(View view, ArrayList itemList) {
        // Cards contribute no items of their own
    }

    @Override
    public final Class getViewClass() {
        return materialCardViewClass;
    }
}
