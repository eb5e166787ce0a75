// Stand-in for androidx.window.layout.WindowInfoTracker: a(activity) is windowLayoutInfo(activity).
package i0;

import android.app.Activity;

import kotlinx.coroutines.flow.Flow;

public interface j_2 {
    Flow<Object> a(Activity activity);
}
