package view.probe;

import android.widget.TextView;
import app.skeleton.ViewSkeletons;

/**
 * Handler for TextView; the text is recorded by drawing the view through the recording canvas.
 */
public class TextViewAdapter extends ViewSkeletons {
    @Override
    public Class getViewClass() {
        return TextView.class;
    }
}
