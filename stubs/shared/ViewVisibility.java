// Stand-in for the fragment-transition helper (androidx.fragment.app.FragmentTransition.setViewVisibility).
package shared;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibility {
    public static void set(int visibility, ArrayList views) {
        // A null list throws here, unlike AndroidX, which returns without doing anything.
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
