/*
 * Forwards each session URL change to a Flutter event sink by posting a kind-0 UrlEventTask to the
 * given handler, so the sink is called on that handler's thread rather than inside the callback.
 */
package bridge;

import android.os.Handler;

import com.smartlook.android.core.api.Session;

import io.flutter.plugin.common.EventChannel.EventSink;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public final class SessionUrlListener implements Session.Listener {
    public final EventSink eventSink;
    public final Handler handler;

    public SessionUrlListener(Handler handler, EventSink eventSink) {
        this.handler = handler;
        this.eventSink = eventSink;
    }

    @Override // com.smartlook.android.core.api.Session.Listener
    public final void onUrlChanged(URL url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.handler.post(new UrlEventTask(this.eventSink, url, 0));
    }
}
