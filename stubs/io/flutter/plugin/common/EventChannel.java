// Stand-in for the Flutter channel API's event channel (io.flutter.plugin.common.EventChannel): only its nested types are used.
package io.flutter.plugin.common;

public final class EventChannel {
    /** Sends one event to the Dart listener of a stream; the host (or a test) implements it. */
    public interface EventSink {
        void success(Object event);
    }

    /**
     * The host calls onListen when Dart subscribes to a stream and onCancel when it unsubscribes.
     * onCancel takes no arguments here, as its one implementer and its callers have it.
     */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink sink);

        void onCancel();
    }
}
