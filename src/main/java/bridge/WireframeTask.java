package bridge;

import android.view.View;

import functions.Function1;

import io.flutter.plugin.common.MethodChannel;

import probe.WireframeCallback;

import runtime.KtRuntime;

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

    /**
     * Checks every captured value for null before bundling them into one request. Then it asks the
     * channel for "getWireframe", so a null fails before anything is sent.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Function1 callback = this.callback;
        KtRuntime.checkNotNullParameter(callback, "$callback");
        ViewClassRegistry owner = this.owner;
        KtRuntime.checkNotNullParameter(owner, "this$0");
        FrameTimer timer = this.timer;
        KtRuntime.checkNotNullParameter(timer, "$timer");
        View view = this.view;
        KtRuntime.checkNotNullParameter(view, "$instance");
        WireframeRequest request = new WireframeRequest(callback, owner, timer, view);
        this.channel.invokeMethod("getWireframe", "arg", request);
    }
}
