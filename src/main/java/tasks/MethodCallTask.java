package tasks;

import bridge.SmartlookChannelHandler;

import com.smartlook.android.core.api.enumeration.Region;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;

/**
 * A posted channel job whose fields are cast to what its kind expects. Only kind 3 is posted (by
 * SmartlookChannelHandler), so run has that one branch: one Dart call run against the SDK on the
 * main thread and answered through the call's result.
 */
public final class MethodCallTask implements Runnable {
    public final int kind;
    public final Object call;
    public final Object owner;
    public final Object result;

    public MethodCallTask(Object call, Object owner, Object result, int kind) {
        this.kind = kind;
        this.call = call;
        this.owner = owner;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MethodCall methodCall = (MethodCall) this.call;
        SmartlookChannelHandler handler = (SmartlookChannelHandler) this.owner;
        Result reply = (Result) this.result;
        switch (methodCall.method) {
            case "start":
                handler.smartlook.start();
                reply.success(null);
                return;
            case "stop":
                handler.smartlook.stop();
                reply.success(null);
                return;
            case "isRecording":
                reply.success(handler.state.isRecording());
                return;
            case "trackEvent":
                // Non-String property values throw ClassCastException in toProperties.
                handler.smartlook.trackEvent((String) methodCall.argument("name"),
                        SmartlookChannelHandler.toProperties((HashMap) methodCall.argument("properties")));
                reply.success(null);
                return;
            case "setRegion":
                // An unknown code has no entry, and the null is passed on as "no region chosen".
                handler.preferences.setRegion((Region) handler.regionCodes.get(methodCall.argument("region")));
                reply.success(null);
                return;
            case "setEventTrackingEnabled":
                handler.eventTracking.setEnabled((Boolean) methodCall.argument("enabled"));
                reply.success(null);
                return;
            case "setUserIdentifier":
                handler.user.setIdentifier((String) methodCall.argument("identifier"));
                reply.success(null);
                return;
            default:
                reply.notImplemented();
                return;
        }
    }
}
