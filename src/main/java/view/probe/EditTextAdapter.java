/*
 * Reuses TextViewAdapter's capture for EditText views by reporting EditText as the handled class.
 */
package view.probe;

import android.widget.EditText;

/**
 * Handler for EditText.
 */
public class EditTextAdapter extends TextViewAdapter {
    @Override
    public Class getViewClass() {
        return EditText.class;
    }
}
