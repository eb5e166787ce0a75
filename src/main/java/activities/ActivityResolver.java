package activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import app.lifecycle.WindowLifecycleCallbacks;

/**
 * Finds the Activity a root view belongs to.
 */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    /**
     * Looks through the view's context first. A decor view's context never leads to the Activity,
     * so the context of the Window it holds is tried next. Null when neither does.
     */
    public static Activity findActivity(View view) {
        Activity activity = unwrap(view.getContext());
        if (activity == null) {
            Window window = WindowLifecycleCallbacks.windowOf(view);
            if (window != null) {
                activity = unwrap(window.getContext());
            }
        }
        return activity;
    }

    private static Activity unwrap(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
