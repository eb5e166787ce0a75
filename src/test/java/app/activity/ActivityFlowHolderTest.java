/*
 * Checks that a two-level ActivityFlowHolder turns the backend's listener registration into a
 * flow: collecting registers one listener and delivers one report, and cancelling the collecting
 * job removes it.
 */
package app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.*;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Runs through the window backend stand-in (j0.a_2), kotlinx flows and the main dispatcher of kotlinx-coroutines-android.
@RunWith(RobolectricTestRunner.class)
public class ActivityFlowHolderTest {
    @Test public void layoutFlowThroughWindowBackendStandIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        j0.a_2 backend = new j0.a_2();
        // mode 0 hands on to the wrapped mode 1 holder
        ActivityFlowHolder holder = new ActivityFlowHolder(new ActivityFlowHolder(backend));
        // The job is the collector's whole context, so cancelling it ends the collection.
        CompletableJob job = JobKt.Job(null);
        List<Object> reports = new ArrayList<>();
        Continuation<Object> collector = new Continuation<Object>() {
            public CoroutineContext getContext() { return job; }
            public void resumeWith(Object result) { }
        };
        // Java calls the suspending collect directly and passes the continuation; the lambda
        // returns Unit because ArrayList.add always returns true.
        holder.windowLayoutInfo(activity).collect((FlowCollector<Object>) (value, c) -> reports.add(value) ? kotlin.Unit.INSTANCE : null, collector);
        // Collection runs on the main dispatcher, so the main looper must be drained before any
        // report appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Collections.emptyList()), reports);
        assertEquals(1, backend.listeners.size());
        job.cancel(null);
        // Draining again lets the cancellation run, and that unregisters the backend listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.listeners.isEmpty());
    }
}
