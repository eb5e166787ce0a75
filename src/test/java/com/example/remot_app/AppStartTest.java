package com.example.remot_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.lifecycle.ActivityLifecycleDispatcher;
import app.lifecycle.RootWindowCallback;

import channel.CallResult;
import channel.ChannelCall;

import com.smartlook.android.core.api.Smartlook;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listeners.ListenerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import view.probe.BridgeClassAdapter;
import view.probe.ViewInspector;

/** The README's start: launches MainActivity and prints what it set going. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityStartsThePlugin() throws Exception {
        // The window tracking reposts a frame callback every frame, so a running Choreographer never idles.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each idleFor runs one paused frame; until the first layout's two passes have run, their
        // sync barrier holds back posted calls.
        for (int frame = 0; frame < 3; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
        activity.channelHandler.onMethodCall(new ChannelCall("start", null), new CallResult() {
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

        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        long dispatchers = ((List<?>) field.get(activity.getApplication())).stream().filter(c -> c instanceof ActivityLifecycleDispatcher).count();
        Object callback = activity.getWindow().getCallback();
        System.out.println("lifecycle dispatchers: " + dispatchers + "; window callback: " + callback.getClass().getSimpleName());
        assertEquals(2, dispatchers);
        assertTrue(callback instanceof RootWindowCallback);
    }
}
