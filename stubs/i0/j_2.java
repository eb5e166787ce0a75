// Stand-in for androidx.window.layout.WindowInfoTracker: a(activity) is windowLayoutInfo(activity).
package i0;

import android.app.Activity;

public interface j_2 {
    f6.c_2 a(Activity activity);
}
