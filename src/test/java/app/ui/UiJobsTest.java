/*
 * Checks TaskRunnable and BackCallback on Robolectric, which choose what to do with a payload by
 * an integer kind. The `run` helper builds a TaskRunnable and runs it at once on the calling
 * thread, so each effect can be asserted straight after the call. Tests cover the kinds' effects,
 * the pause and stop dispatch of the process lifecycle, and the exceptions thrown for null or
 * wrongly typed payloads. They also check that the writer's lock is released when its write fails.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.remot_app.MainActivity;
import com.smartlook.b_2;
import com.smartlook.v0_2;

import files.OutputFile;
import handlers.MainHandler;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.h_2;
import io.flutter.plugin.platform.p_2;
import loader.LoaderTask;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import support.ResultValue;
import writers.PendingWriter;

@RunWith(RobolectricTestRunner.class)
public class UiJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> ran = new ArrayList<>();

    private static void run(int kind, Object payload) {
        new TaskRunnable(kind, payload).run();
    }

    @Test
    public void backGestureRunsItsAction() {
        // Kind 0 calls the given function.
        new BackCallback(0, (kotlin.jvm.functions.Function0) () -> ran.add("fn")).onBackInvoked();
        assertEquals(List.of("fn"), ran);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new BackCallback(1, activity).onBackInvoked();
        assertTrue(activity.isFinishing());
        assertThrows(NullPointerException.class, () -> new BackCallback(0, null).onBackInvoked());
        // Kind 1 needs a MainActivity, so a plain Activity fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new BackCallback(1, new Activity()).onBackInvoked());
    }

    @Test
    public void postedJobsRunTheirPayloads() throws Exception {
        BaseDialog dialog = new BaseDialog(app) {};
        dialog.show();
        // Kind 0 dismisses the dialog.
        run(0, dialog);
        assertFalse(dialog.isShowing());
        View view = new View(app);
        // Kind 2 sets each view in the list to INVISIBLE.
        run(2, new ArrayList<>(List.of(view)));
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Kind 5 calls the callback with a result whose value is Unit, as the final assertion on
        // `ran` shows.
        run(5, (callbacks.ResultCallback) r -> ran.add(r.value));
        File file = new File(tmp.getRoot(), "out/pending.txt");
        PendingWriter writer = new PendingWriter(new OutputFile(file));
        writer.pending.append("abc");
        // The out folder does not exist yet, so the write creates it before storing the pending
        // text.
        run(6, writer);
        assertEquals("abc", Files.readString(file.toPath()));
        MainHandler handler = new MainHandler(Looper.getMainLooper(), 2);
        // Kind 7 leaves message 1 queued on the handler.
        run(7, handler);
        assertTrue(handler.hasMessages(1));
        run(8, (tasks.Callback) () -> ran.add("call"));
        run(9, new b_2(() -> ran.add("b")));
        run(10, new v0_2.d_2(() -> ran.add("d")));
        assertEquals(List.of(kotlin.Unit.INSTANCE, "call", "b", "d"), ran);
        FlutterJNI jni = new FlutterJNI();
        // Kind 11 makes the loader prefetch once through its JNI object.
        run(11, new LoaderTask(new FlutterLoader(jni)));
        assertEquals(1, jni.prefetchCount);
        run(12, new h_2());
        p_2 platform = new p_2();
        run(1, platform);
        assertEquals(false, platform.last);
    }

    @Test
    public void processLifecycleSendsPauseThenStop() {
        ProcessLifecycleOwner idle = new ProcessLifecycleOwner();
        // With no resumed and no started activities, kind 4 sends ON_PAUSE then ON_STOP and marks
        // both as sent.
        run(4, idle);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), idle.registry.events);
        assertTrue(idle.pauseSent && idle.stopSent);
        ProcessLifecycleOwner resumed = new ProcessLifecycleOwner();
        resumed.resumedCounter = 1;
        // A resumed count above zero holds back both events.
        run(4, resumed);
        assertTrue(resumed.registry.events.isEmpty());
        assertFalse(resumed.pauseSent || resumed.stopSent);
        ProcessLifecycleOwner started = new ProcessLifecycleOwner();
        started.startedCounter = 1;
        // A started count alone allows the pause but holds back the stop.
        run(4, started);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE), started.registry.events);
        assertTrue(started.pauseSent && !started.stopSent);
    }

    @Test
    public void postedJobErrorPaths() throws Exception {
        // A bare Fragment, null payloads for kinds 12 and 0, and a non-list for kind 2 each fail
        // at once with the exception type shown.
        assertThrows(NullPointerException.class, () -> run(3, new androidx.fragment.app.Fragment()));
        assertThrows(NullPointerException.class, () -> run(12, null));
        assertThrows(ClassCastException.class, () -> run(2, "not a list"));
        assertThrows(NullPointerException.class, () -> run(0, null));
        // The write fails (the path is a folder) and writeLock is still released.
        PendingWriter writer = new PendingWriter(new OutputFile(tmp.newFolder("dir")));
        assertThrows(java.io.IOException.class, () -> run(6, writer));
        assertFalse(((ReentrantLock) writer.writeLock).isLocked());
    }
}
