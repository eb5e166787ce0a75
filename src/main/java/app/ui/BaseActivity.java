/*
 * Abstract platform Activity that also declares the androidx view-model, saved-state, lifecycle
 * and component owner roles, without implementing any of their methods itself.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

public abstract class BaseActivity extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ComponentOwner, LifecycleOwner {
}
