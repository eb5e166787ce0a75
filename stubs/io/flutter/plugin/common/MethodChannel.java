// Stand-in for the Flutter engine's method channel (io.flutter.plugin.common.MethodChannel): no Dart side runs behind it.
package io.flutter.plugin.common;

/** The channel the host hands the plugin. With no Dart handler for any method, every call is answered as not implemented. */
public class MethodChannel {
    /** Sends a call to the Dart side; its reply later arrives on callback. A test overrides it to play the Dart side. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        callback.notImplemented();
    }

    /** The host delivers each Dart-to-native call through this. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply side of one channel call; the host (or a test) implements it. */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
