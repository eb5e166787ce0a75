// Stand-in for the Flutter engine's method channel (io.flutter.plugin.common.MethodChannel): no Dart side runs behind it.
package channel;

/** The channel the host hands the plugin. With no Dart handler for any method, every call is answered as not implemented. */
public final class HostChannel implements MethodInvoker {
    @Override
    public void invokeMethod(String method, Object arguments, CallResult callback) {
        callback.notImplemented();
    }
}
