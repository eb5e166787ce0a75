package view.probe;

import android.widget.ImageView;
import app.skeleton.ViewSkeletons;

/**
 * Handler for ImageView; the image is recorded through the recording canvas.
 */
public class ImageViewAdapter extends ViewSkeletons {
    @Override
    public Class getViewClass() {
        return ImageView.class;
    }
}
