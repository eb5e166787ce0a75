/*
 * Handles Material ShapeableImageView, found by name, exactly as ImageViewAdapter does, with only
 * the matched class changed.
 */
package view.probe;

import app.views.ActivityViews;

public final class ShapeableImageAdapter extends ImageViewAdapter {
    public final Class shapeableImageViewClass = ActivityViews.findClass("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class getViewClass() {
        return shapeableImageViewClass;
    }
}
