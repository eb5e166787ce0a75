package app.ui;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds no members beyond those inherited from LifecycleOwner.
 */
public abstract interface ComponentOwner extends LifecycleOwner {
}
