package bridge;

import android.view.View;

import io.flutter.plugin.common.MethodChannel.Result;

import kotlin.jvm.functions.Function1;

import timing.FrameTimer;

/**
 * The reply side of one "getWireframe" call: hands the Dart side's wireframe to the caller's
 * callback as it came, or null when the Dart side has none.
 */
public final class WireframeRequest implements Result {
    public final Function1 callback;
    public final ViewClassRegistry owner;
    public final FrameTimer timer;
    public final View view;

    public WireframeRequest(Function1 callback, ViewClassRegistry owner, FrameTimer timer, View view) {
        this.callback = callback;
        this.owner = owner;
        this.timer = timer;
        this.view = view;
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void success(Object reply) {
        this.callback.invoke(reply);
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void notImplemented() {
        this.callback.invoke(null);
    }
}
