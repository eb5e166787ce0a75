/*
 * Adapts a stored target to the platform back-invoked callback. Kind 0 runs the target as a
 * no-argument function, and every other kind forwards to the main activity's onBackInvoked. The
 * target's type must match its kind, or the cast throws ClassCastException.
 */
package app.ui;

import android.window.OnBackInvokedCallback;

import com.example.remot_app.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackCallback implements OnBackInvokedCallback {

    public final int kind;

    public final Object target;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                Function0 onBackInvoked = (Function0) target;
                Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                onBackInvoked.invoke();
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.onBackInvoked();
                return;
        }
    }
}
