/*
 * Supplies a window layout info flow for an activity in one of two ways, chosen by mode. A mode 0
 * holder forwards the call to another holder, so a chain of them ends at the first mode 1 holder
 * reached. A mode 1 holder builds a callback flow whose producer is an m_2 given this holder and
 * the activity, and moves that producer onto the main dispatcher with flowOn. Mode 1 keeps the
 * window metrics calculator in delegate and the j0.a_2 object in context, where the producer can
 * reach them through this holder.
 */
package app.activity;

import android.app.Activity;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowMetricsCalculator;

import i0.m_2;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import t.p_2;

/**
 * Holds either a wrapped holder (mode 0) or a context object (mode 1), and windowLayoutInfo()
 * branches on mode to pick the behaviour.
 */
public final class ActivityFlowHolder implements WindowInfoTracker {
    /**
     * Only 0 forwards; any other value takes the default branch.
     */
    public int mode;
    public final Object delegate;
    public final Object context;

    /**
     * Supplies a p_2 built from 3 and null as the context, and forwards in mode 0.
     */
    public ActivityFlowHolder(ActivityFlowHolder activityFlowHolder) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this(activityFlowHolder, new p_2(3, null));
    }

    public ActivityFlowHolder(ActivityFlowHolder delegate, p_2 context) {
        this.mode = 0;
        this.delegate = delegate;
        this.context = context;
    }

    public ActivityFlowHolder(j0.a_2 context) {
        this.mode = 1;
        this.delegate = WindowMetricsCalculator.getOrCreate();
        this.context = context;
    }

    @Override
    public final Flow<Object> windowLayoutInfo(Activity activity) {
        switch (this.mode) {
            // The cast holds because both mode 0 constructors store an ActivityFlowHolder as
            // delegate.
            case 0:
                // Delegates to the wrapped holder.
                return ((ActivityFlowHolder) ((WindowInfoTracker) this.delegate)).windowLayoutInfo(activity);
            default:
                {
                    EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                    // callbackFlow is cold, so the m_2 block runs anew for each collector rather
                    // than here.
                    Flow<Object> channelFlow = FlowKt.callbackFlow(new m_2(this, activity, null));
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher flowContext = Dispatchers.getMain();
                    // flowOn rejects a context carrying a Job, so this check fails early with a
                    // message naming that context.
                    if (flowContext.get(Job.Key) != null) {
                        throw new IllegalArgumentException("Flow context cannot contain job in it. Had " + flowContext);
                    }
                    Flow<Object> result = channelFlow;
                    // Only re-targets the flow when the context differs from the empty one.
                    if (!Intrinsics.areEqual(flowContext, emptyContext)) {
                        // The main dispatcher never equals the empty context, so the producer runs
                        // on the main thread while collectors keep their own context.
                        result = FlowKt.flowOn(channelFlow, flowContext);
                    }
                    return result;
                }
        }
    }
}
