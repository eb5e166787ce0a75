/*
 * Static helpers covering several areas. It reads the pointer that triggered a MotionEvent,
 * follows a view hierarchy through reflected touch-target fields to the innermost touched view,
 * and converts int arrays to JSON. It also lazily finds or creates a thread named GmsDynamite in a
 * dynamiteLoader thread group and caches that thread's context class loader. Finally, it inserts
 * items into an ArrayList kept in comparator order. Shared static state includes the cached loader
 * and thread, a counter, and constant symbols, a lock token and a feature table.
 */
package dynamite.loader;

import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import callbacks.Callback;
import core.CallbackHost;
import features.FeatureSpec;
import app.util.FieldAccessor;
import sync.LockToken;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.internal.Symbol;

import org.json.JSONArray;

public abstract class DynamiteUtils {
    // Cached context class loader of the "GmsDynamite" thread.
    public static ClassLoader classLoader;
    // Thread whose context class loader is handed out by getDynamiteClassLoader.
    public static Thread loaderThread;
    /**
     * nextCounter returns the current value and then increments it, so the first call returns 0.
     */
    public static int counter;
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    public static final LockToken LOCK = new LockToken();
    public static final Symbol NULL_MARKER = new Symbol("NULL");
    /**
     * Each entry pairs a feature name with a long. get_current_location carries 2 and every other
     * entry carries 1.
     */
    public static final FeatureSpec[] FEATURES = {new FeatureSpec("name_ulr_private", 1L), new FeatureSpec("name_sleep_segment_request", 1L), new FeatureSpec("get_last_activity_feature_id", 1L), new FeatureSpec("support_context_feature_id", 1L), new FeatureSpec("get_current_location", 2L), new FeatureSpec("get_last_location_with_request", 1L), new FeatureSpec("set_mock_mode_with_callback", 1L), new FeatureSpec("set_mock_location_with_callback", 1L), new FeatureSpec("inject_location_with_callback", 1L), new FeatureSpec("location_updates_with_callback", 1L), new FeatureSpec("use_safe_parcelable_in_intents", 1L), new FeatureSpec("flp_debug_updates", 1L), new FeatureSpec("google_location_accuracy_enabled", 1L), new FeatureSpec("geofences_with_callback", 1L), new FeatureSpec("location_enabled", 1L)};

    public static void detachCallback(CallbackHost host, Callback callback) {
        // The host argument is not read. The static setter clears the callback's target by passing
        // null.
        CallbackHost.setTarget(callback, null);
    }

    public static int nextCounter() {
        return counter++;
    }

    public static final float getActionX(MotionEvent motionEvent) {
        // getActionIndex selects the pointer that caused a pointer down or up. For single-pointer
        // events it is 0, which makes these helpers read the only pointer.
        return motionEvent.getX(motionEvent.getActionIndex());
    }

    public static final float getActionY(MotionEvent motionEvent) {
        return motionEvent.getY(motionEvent.getActionIndex());
    }

    public static final int getActionPointerId(MotionEvent motionEvent) {
        return motionEvent.getPointerId(motionEvent.getActionIndex());
    }

    public static final boolean isPointerUp(MotionEvent motionEvent) {
        // Masking with 0xFF drops the pointer-index bits, so 6 (ACTION_POINTER_UP) matches for any
        // pointer. The raw 1 is ACTION_UP, the release of the last pointer.
        return (motionEvent.getAction() & 0xFF) == 6 || motionEvent.getAction() == 1;
    }

    // Follows the touch-target chain of nested view groups via reflection.
    public static final View findDeepestTouchedChild(View view) {
        View child;
        while (true) {
            // A null mFirstTouchTarget means no child of this group took the touch.
            Object touchTarget = FieldAccessor.getFieldValue(view, "mFirstTouchTarget");
            // A list view with no touch target is followed through its pressed item. An unpressed
            // list, or a missing position field, stops the walk at the list itself.
            if (touchTarget == null && (view instanceof AbsListView)) {
                AbsListView absListView = (AbsListView) view;
                if (!absListView.isPressed()) {
                    return view;
                }
                try {
                    Object motionPosition = FieldAccessor.getFieldValue(view, "mMotionPosition");
                    if (motionPosition == null) {
                        return view;
                    }
                    int motionIndex = ((Integer) motionPosition).intValue();
                    Object firstPosition = FieldAccessor.getFieldValue(view, "mFirstPosition");
                    if (firstPosition == null) {
                        return view;
                    }
                    // The motion position is an adapter position, so the first visible position is
                    // subtracted to get a child index. For example, motion 12 and first 10 select
                    // child 2.
                    view = absListView.getChildAt(motionIndex - ((Integer) firstPosition).intValue());
                } catch (Exception e) {
                    // the accessor can surface NoSuchFieldException without declaring it
                    if (e instanceof NoSuchFieldException) {
                        return view;
                    }
                    throw e;
                }
            }
            // After stepping into a list child, touchTarget is still null, so the walk returns
            // that child instead of descending further.
            if (touchTarget == null) {
                return view;
            }
            child = (View) FieldAccessor.getFieldValue(touchTarget, "child");
            if (child == null) {
                return view;
            }
            // A child that is not a ViewGroup cannot hold touch targets, so the loop ends and that
            // leaf is returned.
            if (!(child instanceof ViewGroup)) {
                break;
            }
            view = child;
        }
        view = child;
        return view;
    }

    public static final JSONArray toJsonArray(int[] values) {
        JSONArray jsonArray = new JSONArray();
        for (int i : values) {
            jsonArray.put(i);
        }
        return jsonArray;
    }

    /**
     * The method is synchronized, and the first non-null loader is cached in classLoader. A null
     * result is not cached, so later calls retry. They skip the thread search once loaderThread is
     * set.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (classLoader == null) {
            Thread thread = loaderThread;
            ClassLoader loader = null;
            if (thread == null) {
                // The search starts from the main thread's group, so the dynamiteLoader group is
                // looked for and created beneath it.
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    synchronized (Void.class) {
                        try {
                            int groupCount = threadGroup.activeGroupCount();
                            // enumerate fills the array from this group and its subgroups, sized
                            // from the active-group estimate.
                            ThreadGroup[] groups = new ThreadGroup[groupCount];
                            threadGroup.enumerate(groups);
                            ThreadGroup loaderGroup = null;
                            int i = 0;
                            while (true) {
                                if (i < groupCount) {
                                    ThreadGroup group = groups[i];
                                    if ("dynamiteLoader".equals(group.getName())) {
                                        loaderGroup = group;
                                        break;
                                    }
                                    i++;
                                } else {
                                    break;
                                }
                            }
                            if (loaderGroup == null) {
                                // When no group is found, one is created under the main thread's
                                // group, so later calls and other callers find it by name.
                                loaderGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int threadCount = loaderGroup.activeCount();
                            Thread[] threads = new Thread[threadCount];
                            loaderGroup.enumerate(threads);
                            for (int j = 0; j < threadCount; j++) {
                                Thread candidate = threads[j];
                                if ("GmsDynamite".equals(candidate.getName())) {
                                    thread = candidate;
                                    break;
                                }
                            }
                            if (thread == null) {
                                // When no GmsDynamite thread exists, a ViewItem thread is created
                                // in the loader group, its context class loader is set to null,
                                // and it is started.
                                thread = new ViewItem(loaderGroup);
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            // A SecurityException leaves thread null. loaderThread is then stored
                            // as null and the search runs again on the next call.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                loaderThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        loader = loaderThread.getContextClassLoader();
                    } catch (SecurityException e) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                    }
                }
            }
            classLoader = loader;
        }
        return classLoader;
    }

    // Inserts item right after the first element, in the progression's order, that does not compare greater.
    public static final void insertSorted(ArrayList list, Object item, Comparator comparison) {
        // An empty list just takes the item, before any index progression is built.
        if (list.isEmpty()) {
            list.add(item);
            return;
        }
        // Iteration follows the first, last and step of the indexes 0 to size-1 reversed.
        IntProgression progression = RangesKt.reversed(new IntRange(0, list.size() - 1));
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // An empty progression returns without adding item. That is a positive step with first > last,
        // or a negative step with last > first.
        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
            return;
        }
        // Skips elements that compare greater than item. If the final element is also greater, item
        // goes first.
        while (comparison.compare(list.get(first), item) > 0) {
            if (first == last) {
                // Reached when every element compares greater. For example, 0 into [1, 3, 5] goes
                // to index 0.
                list.add(0, item);
                return;
            } else {
                first += step;
            }
        }
        // Inserts after the found element, so an element comparing equal stays ahead of item.
        list.add(first + 1, item);
    }
}
