// Stand-in for the Flutter channel API's native-to-Dart call (io.flutter.plugin.common.MethodChannel.invokeMethod).
package channel;

/** Sends a call to the Dart side; its reply later arrives on callback. The host (or a test) implements it. */
public interface MethodInvoker {
    void invokeMethod(String method, Object arguments, CallResult callback);
}
