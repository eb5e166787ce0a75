package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h_2;
import androidx.lifecycle.p0_2;

import state.StateOwner;

/**
 * Declares the owner interfaces only; concrete subclasses must implement every inherited member.
 */
public abstract class BaseActivity extends Activity implements p0_2, h_2, StateOwner, ComponentOwner, LifecycleOwner {
}
