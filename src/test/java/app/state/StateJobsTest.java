/*
 * Checks several small state helpers on Robolectric. They are iterators over arrays, colour grids,
 * view groups and strong or weak list sources, the ColorGrid value type, the LockBarrier counter
 * across threads, and LifecycleMonitor's counting of created and started activities. Most tests
 * build their own objects. The lifecycle test drives real activities through the shared
 * application and main looper.
 */
package app.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateJobsTest {
    @Test public void multiSourceIteration() {
        // The grid yields its colour values in the order given, so a 2 by 1 grid gives 7 and then
        // 8.
        Iterator grid = new ColorGrid(2, 1, 7, 8).iterator();
        assertEquals(7, grid.next());
        assertEquals(8, grid.next());
        assertFalse(grid.hasNext());
        MultiIterator array = new MultiIterator(new Object[] {"a"});
        assertEquals("a", array.next());
        // Reading past the end throws, and `position` stays at 1 instead of advancing.
        assertThrows(NoSuchElementException.class, array::next);
        assertEquals(1, array.position);
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(group.getContext());
        group.addView(child);
        // Mode 2 walks the children of a view group, and this group has one child, so there is one
        // element and then nothing.
        MultiIterator views = new MultiIterator(2, group);
        assertSame(child, views.next());
        assertFalse(views.hasNext());
        for (Iterator readOnly : new Iterator[] {grid, array, views}) {
            // All three read-only iterators refuse `remove` with the same message.
            assertEquals("Operation is not supported for read-only collection", assertThrows(UnsupportedOperationException.class, readOnly::remove).getMessage());
        }
        // remove takes the element next returned, and a dropped cleared reference skips nothing
        List items = new ArrayList(Arrays.asList("x", "y"));
        Iterator list = new MultiIterator(3, new ListSource(items));
        list.next();
        list.remove();
        assertEquals("y", list.next());
        Object b = "b", c = "c";
        WeakReference cleared = new WeakReference(new Object());
        cleared.clear();
        List refs = new ArrayList(Arrays.asList(cleared, new WeakReference(b), new WeakReference(c)));
        Iterator weak = new MultiIterator(4, new WeakListSource(refs));
        assertTrue(weak.hasNext());
        assertSame(b, weak.next());
        weak.remove();
        assertSame(c, weak.next());
        // Of the three references, the cleared one was dropped during iteration and b's was
        // removed, which leaves only c's.
        assertEquals(1, refs.size());
    }

    @Test public void colorGridValue() {
        ColorGrid grid = new ColorGrid(2, 1, 0xFF000000, 0x80FFFFFF);
        // Alpha 0x80 in the second colour makes the grid not opaque, while a single colour with
        // alpha 0xFF is opaque.
        assertFalse(grid.isOpaque());
        assertTrue(new ColorGrid(0xFF102030).isOpaque());
        // Equality and hash follow size and colours, so an equal copy matches on both.
        assertEquals(new ColorGrid(2, 1, 0xFF000000, 0x80FFFFFF), grid);
        assertEquals(new ColorGrid(2, 1, 0xFF000000, 0x80FFFFFF).hashCode(), grid.hashCode());
        assertEquals("Colors(width: 2, height: 1, colors: [[ff000000, 80ffffff]])", grid.toString());
        // EMPTY is a 1 by 1 grid holding a single fully transparent colour.
        assertEquals("Colors(width: 1, height: 1, colors: [[00000000]])", ColorGrid.EMPTY.toString());
        // Four cells given three colours fail the size check.
        assertEquals("Wrong colors size", assertThrows(IllegalArgumentException.class, () -> new ColorGrid(2, 2, 1, 2, 3)).getMessage());
    }

    @Test public void barrierWaitsAcrossThreads() throws Exception {
        LockBarrier barrier = new LockBarrier(1);
        Thread waiter = new Thread(barrier::awaitZero);
        waiter.start();
        // The waiter must still be blocked after 100 ms because the count is still 1.
        Thread.sleep(100);
        assertTrue(waiter.isAlive());
        // Releasing from another thread drops the count to 0 and wakes the waiter, and `join`
        // allows it up to 5 s to finish.
        new Thread(barrier::release).start();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertEquals("Barrier(lockCount: 0)", barrier.toString());
    }

    @Test public void barrierCountNeverNegative() {
        LockBarrier barrier = new LockBarrier(0);
        // Releasing at 0 keeps the count at 0, so `awaitZero` returns at once instead of blocking.
        barrier.release();
        barrier.awaitZero();
        barrier.acquire();
        // After `acquire` the count is 1, and a negative `setCount` is clamped to 0.
        barrier.setCount(-3);
        assertEquals(0, barrier.lockCount);
    }

    @Test public void smallValues() {
        assertEquals(new Success("a"), new Success("a"));
        // A null value hashes to 0.
        assertEquals(0, new Success(null).hashCode());
        // Robolectric's default density is 1, so 3 dp converts to 3 px.
        assertEquals(3, DensityUtil.dpToPx(3f));
        assertArrayEquals(new int[] {1, 2}, EnumSwitchMap.$SwitchMap$app$state$Edge);
    }

    // The monitor registers its callbacks through the main-thread post stand-in (handlers.MainThread).
    @Test public void foregroundCountingThroughMainThreadPostStandIn() {
        LifecycleMonitor monitor = new LifecycleMonitor();
        monitor.application = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        monitor.listener = new AppLifecycleListener() {
            public void onFirstActivityCreated() { heard.add("created"); }
            public void onLastActivityDestroyed() { heard.add("destroyed"); }
            public void onFirstActivityStarted() { heard.add("started"); }
            public void onLastActivityStopped() { heard.add("stopped"); }
        };
        // Running the main looper first lets the posted registration take effect before any
        // activity is created.
        shadowOf(Looper.getMainLooper()).idle();
        var first = Robolectric.buildActivity(Activity.class).create().start();
        var second = Robolectric.buildActivity(Activity.class).create().start();
        // The second activity is still created and started, so stopping and destroying the first
        // is not reported.
        first.stop().destroy();
        assertEquals(Arrays.asList("created", "started"), heard);
        second.stop().destroy();
        assertEquals(Arrays.asList("created", "started", "stopped", "destroyed"), heard);
        // With no listener, the counters must still return to zero after a full create-to-destroy
        // cycle.
        monitor.listener = null;
        Robolectric.buildActivity(FragmentActivity.class).create().start().stop().destroy();
        assertEquals(0, monitor.createdCount + monitor.startedCount);
    }
}
