// Stand-in for the Flutter channel API's stream handler (io.flutter.plugin.common.EventChannel.StreamHandler).
package channel;

/** The host calls onListen when Dart subscribes to a stream and onCancel when it unsubscribes. */
public interface StreamCallbacks {
    void onListen(Object arguments, EventEmitter sink);

    void onCancel();
}
