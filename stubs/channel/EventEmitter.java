// Stand-in for the Flutter channel API's event sink (io.flutter.plugin.common.EventChannel.EventSink).
package channel;

/** Sends one event to the Dart listener of a stream; the host (or a test) implements it. */
public interface EventEmitter {
    void success(Object event);
}
