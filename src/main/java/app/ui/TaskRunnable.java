/*
 * Runs one of several deferred actions against a single payload object, chosen by the kind given
 * when the runnable is constructed. Each kind casts the payload to its own type, so a mismatched
 * pair throws ClassCastException when run. Any kind without its own case, including negative ones,
 * goes to the default branch.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.ResultCallback;

import kotlin.Unit;

import com.smartlook.v0_2;

import files.OutputFile;

import handlers.MainHandler;

import io.flutter.plugin.platform.p_2;

import java.util.ArrayList;

import loader.LoaderTask;

import kotlin.jvm.internal.Intrinsics;

import shared.ViewVisibility;

import support.ResultValue;

import tasks.Callback;

import kotlin.text.Charsets;

import writers.PendingWriter;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                BaseDialog.handleBackPressed((BaseDialog) payload);
                return;
            case 2:
                ArrayList transitioningViews = (ArrayList) payload;
                Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                ViewVisibility.set(4, transitioningViews);
                return;
            case 3:
                Fragment fragment = (Fragment) payload;
                fragment.getClass();
                Bundle bundle = fragment.b;
                throw null;
            case 4:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) payload;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.INSTANCE;
                // The counters are read as they stand when this runs: if an activity has resumed
                // or started again by then, the matching event is not sent.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is sent only when no activity is resumed, and it sets pauseSent. ON_STOP
                // also needs none started and the pause sent, so stop never comes without that pause.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            case 5:
                ResultCallback callback = (ResultCallback) payload;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Completes the callback with a ResultValue that carries only Unit, so the
                // receiver gets no data beyond the completion itself.
                callback.accept(new ResultValue(Unit.INSTANCE));
                return;
            case 6:
                PendingWriter writer = (PendingWriter) payload;
                writer.state.prepare();
                String pendingText;
                // The pending text is copied while holding the pending object's monitor, so the
                // write below works on a fixed snapshot and the monitor is not held during file
                // I/O.
                synchronized (writer.pending) {
                    pendingText = String.valueOf(writer.pending);
                }
                // The write lock keeps concurrent flushes from writing the file at the same time,
                // and the finally block releases it even if write throws.
                writer.writeLock.lock();
                try {
                    OutputFile output = writer.output;
                    // The snapshot is encoded as UTF-8 and written whole to the output's own path.
                    byte[] bytes = pendingText.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    output.write(output.path, bytes);
                    return;
                } finally {
                    writer.writeLock.unlock();
                }
            case 7:
                Handler handler = (MainHandler) payload;
                // Posts an empty message whose what value is 1 to the handler's queue; the handler
                // decides what that value means.
                handler.sendEmptyMessage(1);
                return;
            case 8:
                Callback task = (Callback) payload;
                task.call();
                return;
            case 9:
                com.smartlook.b_2 smartlookTask = (com.smartlook.b_2) payload;
                com.smartlook.b_2.b(smartlookTask);
                return;
            case 10:
                v0_2.d_2 sessionTask = (v0_2.d_2) payload;
                v0_2.d_2.b(sessionTask);
                return;
            case 11:
                LoaderTask loaderTask = (LoaderTask) payload;
                // Asks the loader's native bridge to prefetch the default font manager.
                loaderTask.loader.flutterJNI.prefetchDefaultFontManager();
                return;
            case 12:
                io.flutter.embedding.engine.renderer.h_2 renderer = (io.flutter.embedding.engine.renderer.h_2) payload;
                renderer.getClass();
                return;
            default:
                p_2 platformTask = (p_2) payload;
                platformTask.k(false);
                return;
        }
    }
}
