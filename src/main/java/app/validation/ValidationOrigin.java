package app.validation;

import android.util.Log;

/**
 * Where failed validations in LOG mode write their message.
 */
public class ValidationOrigin {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
