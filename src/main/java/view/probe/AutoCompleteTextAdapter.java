/*
 * Treats AutoCompleteTextView exactly as EditTextAdapter does, changing only the class it matches.
 */
package view.probe;

import android.widget.AutoCompleteTextView;

public class AutoCompleteTextAdapter extends EditTextAdapter {
    @Override
    public Class getViewClass() {
        return AutoCompleteTextView.class;
    }
}
