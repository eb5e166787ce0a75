package app.state;

import android.view.View;

/**
 * Told when a window root view is added to or removed from the window manager.
 */
public interface ViewAttachCallbacks {
    void onViewAttached(View root);

    void onViewDetached(View root);
}
