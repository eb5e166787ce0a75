// Stand-in for the Flutter channel API's call reply (io.flutter.plugin.common.MethodChannel.Result).
package channel;

/** The reply side of one channel call; the host (or a test) implements it. */
public interface CallResult {
    void success(Object result);

    void notImplemented();
}
