/*
 * Feeds a Flutter event stream from a source chosen by mode. In mode 0 it registers URL listeners
 * on the bridge's user and session, so each URL change reaches the sink through the stored
 * handler. In other modes it flushes a list of buffered maps into the sink and keeps the sink.
 * onListen and onCancel read source and target according to mode, so a handler must be built with
 * the constructor that matches how it will be used.
 */
package bridge;

import android.graphics.PointF;
import android.os.Handler;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventStreamHandler implements StreamHandler {
    public final Object source;
    public Object target;
    public int mode;

    public EventStreamHandler() {
        this.mode = 1;
        this.source = new ArrayList();
    }

    @Override
    public void onCancel() {
        switch (this.mode) {
            case 0:
                SmartlookBridge smartlookBridge = (SmartlookBridge) this.source;
                // Both listener collections are emptied outright, so any listener that other code
                // registered there is removed too.
                smartlookBridge.kind.getUser().getListeners().clear();
                smartlookBridge.kind.getUser().getSession().getListeners().clear();
                return;
            default:
                this.target = null;
                return;
        }
    }

    @Override
    public void onListen(Object obj, EventSink eventSink) {
        switch (this.mode) {
            case 0:
                SmartlookBridge smartlookBridge = (SmartlookBridge) this.source;
                smartlookBridge.kind.getUser().getSession().getListeners().add(new SessionUrlListener((Handler) this.target, eventSink));
                smartlookBridge.kind.getUser().getListeners().add(new UserUrlListener((Handler) this.target, eventSink));
                return;
            default:
                // deliver events buffered before a listener was attached
                Iterator it = ((List) this.source).iterator();
                while (it.hasNext()) {
                    eventSink.success((Map) it.next());
                }
                ((List) this.source).clear();
                // From here on, target holds the sink instead of a handler.
                this.target = eventSink;
                return;
        }
    }

    public EventStreamHandler(int i) {
        this();
    }

    public EventStreamHandler(SmartlookBridge smartlookBridge, Handler handler) {
        this.mode = 0;
        this.source = smartlookBridge;
        this.target = handler;
    }

    public EventStreamHandler(int[] colors, float[] startPoints, int mode) {
        // Checks run in order: equal lengths, then at least one color, then strictly increasing
        // startPoints. For example, {0, 0.5, 0.5} fails at index 2 because 0.5 is not greater than
        // 0.5.
        if (colors.length == startPoints.length) {
            if (colors.length > 0) {
                int index = 1;
                while (index < startPoints.length) {
                    if (startPoints[index] > startPoints[index - 1]) {
                        index++;
                    } else {
                        throw new IllegalArgumentException("startPoints should be in increasing order");
                    }
                }
                this.mode = mode;
                this.source = new int[colors.length];
                this.target = new float[startPoints.length];
                // Copies go into fresh arrays, so later changes to the caller's arrays do not
                // reach this object.
                System.arraycopy(colors, 0, (int[]) this.source, 0, colors.length);
                System.arraycopy(startPoints, 0, (float[]) this.target, 0, startPoints.length);
                return;
            }
            throw new IllegalArgumentException("No colors have been defined");
        }
        throw new IllegalArgumentException("colors and startPoints should be same length");
    }

    public EventStreamHandler(int mode, PointF point, ArrayList list) {
        this.mode = mode;
        this.source = point;
        this.target = list;
    }
}
