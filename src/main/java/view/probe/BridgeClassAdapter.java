package view.probe;

import app.skeleton.ViewSkeletons;
import capture.ClassProvider;

/**
 * Handler for a view class that a bridge reported; it captures such views like a plain view.
 */
public final class BridgeClassAdapter extends ViewSkeletons {
    public final Class viewClass;
    public final ClassProvider bridge;

    public BridgeClassAdapter(Class cls, ClassProvider bridge) {
        this.viewClass = cls;
        this.bridge = bridge;
    }

    @Override
    public final Class getViewClass() {
        return viewClass;
    }
}
