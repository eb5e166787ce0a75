// Test double for AndroidX's FragmentActivity: with it on the class path, LifecycleMonitor finds the class as in an app that uses fragments.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
