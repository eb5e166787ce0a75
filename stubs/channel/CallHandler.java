// Stand-in for the Flutter channel API's method-call handler (io.flutter.plugin.common.MethodChannel.MethodCallHandler).
package channel;

/** The host delivers each Dart-to-native call through this. */
public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
