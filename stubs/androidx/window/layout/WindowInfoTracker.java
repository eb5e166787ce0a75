// Stand-in for androidx.window.layout.WindowInfoTracker.
package androidx.window.layout;

import android.app.Activity;

import kotlinx.coroutines.flow.Flow;

public interface WindowInfoTracker {
    /**
     * Typed as a flow of Object here; the library's flow emits WindowLayoutInfo.
     */
    Flow<Object> windowLayoutInfo(Activity activity);
}
