/*
 * Sends a URL to a Flutter event sink as its string form when run. The session listener posts it
 * to a handler with kind 0, and the user listener with kind 1. Both kinds take the same path, so
 * kind only records which listener created the task.
 */
package bridge;

import io.flutter.plugin.common.EventChannel.EventSink;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public final class UrlEventTask implements Runnable {
    public final int kind;
    public final EventSink eventSink;
    public final URL url;

    public UrlEventTask(EventSink eventSink, URL url, int i) {
        this.kind = i;
        this.eventSink = eventSink;
        this.url = url;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.eventSink, "$eventSink");
                Intrinsics.checkNotNullParameter(this.url, "$url");
                this.eventSink.success(this.url.toString());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.eventSink, "$eventSink");
                Intrinsics.checkNotNullParameter(this.url, "$url");
                this.eventSink.success(this.url.toString());
                return;
        }
    }
}
