/*
 * Abstract Dialog that declares lifecycle, component and saved-state ownership.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog implements LifecycleOwner, ComponentOwner, SavedStateRegistryOwner {
    /**
     * Static entry point, used by TaskRunnable kind 0, that runs the dialog's base back handling
     * through the private helper. The dialog must be non-null, or the check throws.
     */
    public static void handleBackPressed(BaseDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.superOnBackPressed();
    }

    protected BaseDialog(Context context) {
        super(context);
    }

    // Runs Dialog's own back handling, bypassing any override.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
