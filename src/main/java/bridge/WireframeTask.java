/*
 * Runs on the main thread, where ViewClassRegistry.requestWireframe posts it, and asks the Dart
 * side for a view's wireframe over the plugin's method channel. The callback, owning registry,
 * timer and view are captured at construction and packed into a WireframeRequest that serves as
 * the channel result, so Dart's reply or error reaches them.
 */
package bridge;

import android.view.View;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import probe.WireframeCallback;

import timing.FrameTimer;

public final class WireframeTask implements Runnable {
    public final MethodChannel channel;
    public final Function1 callback;
    public final ViewClassRegistry owner;
    public final FrameTimer timer;
    public final View view;

    public WireframeTask(MethodChannel methodChannel, WireframeCallback wireframeCallback, ViewClassRegistry viewClassRegistry, FrameTimer frameTimer, View view) {
        this.channel = methodChannel;
        this.callback = wireframeCallback;
        this.owner = viewClassRegistry;
        this.timer = frameTimer;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ViewClassRegistry owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FrameTimer timer = this.timer;
        Intrinsics.checkNotNullParameter(timer, "$timer");
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$instance");
        WireframeRequest request = new WireframeRequest(callback, owner, timer, view);
        // The call is asynchronous: run returns before Dart answers, and the literal "arg" is the
        // only argument sent.
        this.channel.invokeMethod("getWireframe", "arg", request);
    }
}
