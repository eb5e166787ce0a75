/*
 * Reads and replaces the Window.Callback held by its implementer.
 */
package app.state;

import android.view.Window;

public interface WindowCallbackOwner {
    Window.Callback getCallback();
    void setCallback(Window.Callback callback);
}
