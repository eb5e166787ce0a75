package com.example.remot_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;

import app.lifecycle.ActivityLifecycleDispatcher;
import app.lifecycle.RootWindowCallback;

import com.smartlook.android.core.api.Smartlook;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listeners.ListenerRegistry;
import listeners.ViewEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import view.probe.BridgeClassAdapter;
import view.probe.ViewInspector;

import webview.WebViewHost;

/** The README's start: launches MainActivity and prints what it set going. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityStartsThePlugin() throws Exception {
        // The window tracking reposts a frame callback every frame, so a running Choreographer never idles.
        ShadowChoreographer.setPaused(true);
        // The package manager opts the app in from android:enableOnBackInvokedCallback, which
        // Debian's aapt (API 29 framework) cannot compile, so the host sets the flag itself.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        MainActivity activity = launch();
        System.out.println("MainActivity resumed: " + activity.isResumed());
        assertTrue(activity.isResumed());

        List<String> bridged = new ArrayList<>();
        for (Object h : ViewInspector.handlers) {
            if (h instanceof BridgeClassAdapter && ((BridgeClassAdapter) h).bridge == activity.registration) {
                bridged.add(((BridgeClassAdapter) h).viewClass.getSimpleName());
            }
        }
        System.out.println("bridge registry in ListenerRegistry: " + ListenerRegistry.bridges.contains(activity.registration)
                + "; its classes in ViewInspector.handlers: " + bridged);
        assertTrue(ListenerRegistry.bridges.contains(activity.registration));
        assertEquals(List.of("WebViewHost", "WebViewHostFactory"), bridged);

        List<Object> replies = new ArrayList<>();
        List<Object> urls = new ArrayList<>();
        activity.urlStream.onListen(null, urls::add);
        activity.channelHandler.onMethodCall(new MethodCall("start", null), new Result() {
            public void success(Object r) { replies.add(r); }
            public void notImplemented() { replies.add("notImplemented"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        activity.urlStream.onCancel();
        System.out.println("channel handler: start answered " + replies + "; URL stream: " + urls);
        assertSame(Smartlook.Companion.getInstance(), activity.bridge.kind);
        assertEquals(java.util.Arrays.asList((Object) null), replies);
        assertEquals(1, urls.size());

        System.out.println("back callback: kind " + activity.backCallback.kind + " on " + activity.backCallback.target.getClass().getSimpleName());
        assertSame(activity, activity.backCallback.target);

        // The recording SDK's part: it asks the bridge for the wireframe of a view whose class the
        // bridge reported. No Dart side runs behind the host's channel, so none comes back.
        List<Object> wireframes = new ArrayList<>();
        activity.registration.requestWireframe(new WebViewHost(activity), wireframes::add);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("getWireframe over " + activity.registration.channel.getClass().getSimpleName() + " answered " + wireframes);
        assertEquals(java.util.Arrays.asList((Object) null), wireframes);

        // A system back goes, as a back gesture does, to the top callback of the window's dispatcher.
        WindowOnBackInvokedDispatcher dispatcher = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        OnBackInvokedCallback top = dispatcher.getTopCallback();
        top.onBackInvoked();
        System.out.println("system back reached " + top.getClass().getSimpleName() + "; MainActivity finishing: " + activity.isFinishing());
        assertSame(activity.backCallback, top);
        assertTrue(activity.isFinishing());

        long dispatchers = dispatchers(activity.getApplication());
        Object callback = activity.getWindow().getCallback();
        System.out.println("lifecycle dispatchers: " + dispatchers + "; window callback: " + callback.getClass().getSimpleName());
        assertEquals(2, dispatchers);
        assertTrue(callback instanceof RootWindowCallback);

        // A second MainActivity in the same process starts no second tracking.
        MainActivity second = launch();
        dispatchers = dispatchers(second.getApplication());
        List<View> touched = new ArrayList<>();
        ViewEventListener listener = new ViewEventListener() {
            public void onTouchEvent(View root, View target, MotionEvent event) { touched.add(root); }
        };
        ListenerRegistry.listeners.add(listener);
        View decor = second.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ListenerRegistry.listeners.remove(listener);
        System.out.println("second MainActivity: lifecycle dispatchers " + dispatchers + "; a touch reached the listener " + touched.size() + " time(s)");
        assertEquals(2, dispatchers);
        assertEquals(List.of(decor), touched);
    }

    private static long dispatchers(Application application) throws ReflectiveOperationException {
        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        return ((List<?>) field.get(application)).stream().filter(c -> c instanceof ActivityLifecycleDispatcher).count();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each idleFor runs one paused frame; until the first layout's two passes have run, their
        // sync barrier holds back posted calls.
        for (int frame = 0; frame < 3; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }
}
