package app.ui;

import androidx.lifecycle.r_2;

/**
 * Adds no members beyond those inherited from r_2.
 */
public abstract interface ComponentOwner extends r_2 {
}
