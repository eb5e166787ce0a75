/*
 * Describes TextureView as a non-group view with a fixed weight and the SURFACE semantic type. It
 * extends ViewSkeletons rather than the view-group base.
 */
package view.probe;

import android.view.TextureView;
import android.view.View;
import app.skeleton.ViewSkeletons;
import app.model.SemanticType;

public final class TextureViewAdapter extends ViewSkeletons {
    @Override
    public final int getWeight(View view) {
        return 1;
    }

    @Override
    public final Class getViewClass() {
        return TextureView.class;
    }

    @Override
    public final SemanticType getSemanticType(View view) {
        final SemanticType semanticType = SemanticType.SURFACE;

        return semanticType;
    }
}
