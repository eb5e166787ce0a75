package view.probe;

import android.view.SurfaceView;
import android.view.View;
import app.model.SemanticType;
import app.skeleton.ViewSkeletons;

/**
 * Handler for SurfaceView; its content is not drawn through a Canvas, so it is typed as a surface.
 */
public class SurfaceViewAdapter extends ViewSkeletons {
    @Override
    public Class getViewClass() {
        return SurfaceView.class;
    }

    @Override
    public SemanticType getSemanticType(View view) {
        return SemanticType.SURFACE;
    }
}
