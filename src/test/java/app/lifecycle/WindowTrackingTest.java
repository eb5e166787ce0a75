/*
 * Runs an activity under Robolectric with WindowLifecycleCallbacks started and checks what reaches
 * a registered ViewEventListener. It covers touch, key and motion events passed through the
 * RootWindowCallback wrapped around window callbacks, lifecycle changes recorded on the decor
 * view, and the cases where wrapping is kept, skipped or undone. Each event is logged as a string,
 * so the tests compare the sequence as a list.
 */
package app.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.remotonline.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listeners.ListenerRegistry;
import listeners.ViewEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class WindowTrackingTest {
    private final List<String> events = new ArrayList<>();
    private final ViewEventListener listener = new ViewEventListener() {
        @Override public void onTouchEvent(View root, View target, MotionEvent event) {
            // Logs the masked action and the target's id, or null when no view took the touch.
            events.add("touch " + event.getActionMasked() + " " + (target == null ? null : target.getId()));
        }

        @Override public void onKeyEvent(View root, KeyEvent event) {
            events.add("key " + event.getKeyCode());
        }

        @Override public void onGenericMotionEvent(View root, MotionEvent event) {
            events.add("motion");
        }

        @Override public void onViewAttached(View root) {
            events.add("attached");
        }

        @Override public void onActivityResumed(Activity activity) {
            events.add("resumed");
        }

        @Override public void onActivityPaused(Activity activity) {
            events.add("paused");
        }
    };
    private ActivityController<Activity> controller;
    private Activity activity;
    private Button button;

    @Before public void setUp() {
        // With the choreographer paused, frame callbacks run only when idle advances the looper
        // clock, so each test decides when frames happen.
        ShadowChoreographer.setPaused(true);
        // The registry is a static list, so tearDown removes this listener to keep tests apart.
        ListenerRegistry.listeners.add(listener);
        // Started before the activity is built so that its whole lifecycle is observed.
        WindowLifecycleCallbacks.start(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Activity.class).create();
        activity = controller.get();
        FrameLayout content = new FrameLayout(activity);
        button = new Button(activity);
        // Id 42 is what touches on the button report as their target.
        button.setId(42);
        content.addView(button, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(content);
        controller.start().resume().visible();
        idle();
    }

    @After public void tearDown() {
        ListenerRegistry.listeners.remove(listener);
    }

    private static void idle() {
        // Advances the main looper by 50 ms and runs the tasks and frames due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // At (x, 10) from the button's top left in the window
    private MotionEvent event(int action, int x) {
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Window coordinates match what the decor view receives, whatever offset the content has.
        return MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + 10, 0);
    }

    private Object lifecycleState() {
        // Reads the lifecycle state kept as a tag on the decor view.
        return activity.getWindow().getDecorView().getTag(R.id.sl_tag_window_callback_lifecycle_state);
    }

    @Test public void windowEventsReachListeners() {
        View decor = activity.getWindow().getDecorView();
        // Resuming the activity has already replaced its window callback.
        assertTrue(activity.getWindow().getCallback() instanceof RootWindowCallback);
        events.clear();
        decor.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10));
        decor.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        decor.dispatchGenericMotionEvent(event(MotionEvent.ACTION_HOVER_MOVE, 10));
        // Beside the button nothing consumes the touch
        decor.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 150));
        // Actions 0 and 1 are DOWN and UP and 29 is KEYCODE_A; the hover is logged only as motion,
        // and x=150 falls outside the 100-pixel button.
        assertEquals(List.of("touch 0 42", "touch 1 42", "key 29", "motion", "touch 0 null"), events);
    }

    @Test public void ownViewsAndWindowlessRootsAreNotTracked() {
        // An excluded root still dispatches but is not reported
        View own = new View(activity);
        own.setId(R.id.sl_observer_view);
        events.clear();
        // The wrapper still dispatches and returns true, yet logs nothing for this root.
        assertTrue(new RootWindowCallback(own, activity).dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10)));
        Dialog ownDialog = new Dialog(activity);
        ownDialog.getWindow().getDecorView().setId(R.id.sl_reference_view);
        ownDialog.show();
        idle();
        // The dialog marked with the reference id keeps its own callback.
        assertSame(ownDialog, ownDialog.getWindow().getCallback());
        assertEquals(List.of(), events);
        // A root without a Window is reported but not polled
        View plain = new View(activity);
        activity.getWindowManager().addView(plain, new WindowManager.LayoutParams());
        assertEquals(List.of("attached"), events);
        // With no frame-callback tag, this root is never polled.
        assertNull(plain.getTag(R.id.sl_tag_window_callback_frame_callback));
    }

    @Test public void callbackStaysAttachedWhileResumed() {
        Window window = activity.getWindow();
        // Restoring the plain callback is undone at the next frame while the activity is resumed.
        window.setCallback(activity);
        idle();
        assertTrue(window.getCallback() instanceof RootWindowCallback);
        Dialog dialog = new Dialog(activity);
        dialog.show();
        idle();
        assertTrue(dialog.getWindow().getCallback() instanceof RootWindowCallback);
        dialog.dismiss();
        idle();
        // Dismissing the dialog restores the dialog as its own callback.
        assertSame(dialog, dialog.getWindow().getCallback());
        controller.pause().stop().destroy();
        idle();
        // After destroy, the activity's own callback is back in place.
        assertSame(activity, window.getCallback());
    }

    @Test public void lifecycleStatesRecordedAndPauseResumeForwarded() {
        assertEquals(LifecycleState.RESUMED, lifecycleState());
        assertTrue(events.contains("resumed"));
        events.clear();
        controller.pause();
        assertEquals(LifecycleState.PAUSED, lifecycleState());
        controller.stop();
        assertEquals(LifecycleState.STOPPED, lifecycleState());
        // Stop changes the recorded state, but only the pause reaches the listener.
        assertEquals(List.of("paused"), events);
        // Not RESUMED: a replaced callback stays replaced
        activity.getWindow().setCallback(activity);
        idle();
        assertSame(activity, activity.getWindow().getCallback());
    }

    /**
     * Coordinates 10,10 are local to the view, inside its first child.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test public void interceptLayoutRoutesThroughItsCallback() {
        InterceptLayout layout = new InterceptLayout(activity);
        Button child = new Button(activity);
        child.setId(7);
        int[] clicks = {0};
        child.setOnClickListener(v -> clicks[0]++);
        layout.addView(child, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(layout);
        idle();
        events.clear();
        // Without a RootWindowCallback the click still happens, but nothing is logged.
        tap(layout);
        idle();
        assertEquals(1, clicks[0]);
        assertEquals(List.of(), events);
        // Wrapping the layout's own callback reports child id 7 as the target, and the click still
        // goes through.
        layout.callback = new RootWindowCallback(layout, layout.callback);
        tap(layout);
        layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        idle();
        assertEquals(2, clicks[0]);
        assertEquals(List.of("touch 0 7", "touch 1 7", "key 29"), events);
    }
}
