/*
 * Handles VideoView like SurfaceViewAdapter, which it extends, but labels it VIDEO instead of the
 * type the surface adapter reports.
 */
package view.probe;

import android.view.View;
import android.widget.VideoView;

import app.model.SemanticType;

public final class VideoViewAdapter extends SurfaceViewAdapter {
    @Override
    public final Class getViewClass() {
        return VideoView.class;
    }

    @Override
    public final SemanticType getSemanticType(View view) {
        final SemanticType semanticType = SemanticType.VIDEO;

        return semanticType;
    }
}
