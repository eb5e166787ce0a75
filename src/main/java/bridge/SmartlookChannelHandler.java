/*
 * Receives Flutter method calls for Smartlook and hands each one, together with this handler and
 * its result, to a MethodCallTask posted on the main looper, so the work runs on the main thread
 * in arrival order. The constructor fetches the Smartlook singleton once and caches its
 * preferences, event tracking, user and state for those tasks. It also builds a table from integer
 * region codes to regions.
 */
package bridge;

import android.os.Handler;
import android.os.Looper;

import callbacks.DefaultCallback;

import com.smartlook.android.core.api.Preferences;
import com.smartlook.android.core.api.Smartlook;
import com.smartlook.android.core.api.State;
import com.smartlook.android.core.api.User;
import com.smartlook.android.core.api.enumeration.Region;
import com.smartlook.android.core.api.model.Properties;

import kotlin.jvm.functions.Function1;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import tasks.MethodCallTask;

public final class SmartlookChannelHandler implements MethodCallHandler {
    public final Function1 callback = DefaultCallback.INSTANCE;
    public final Handler handler;
    public final Preferences preferences;
    public final Preferences.EventTracking eventTracking;
    /**
     * Maps 0 to Region.EU and 1 to Region.US; any other code gives null on lookup.
     */
    public final LinkedHashMap regionCodes;
    public final Smartlook smartlook;
    public final User user;
    public final State state;

    public SmartlookChannelHandler() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        Smartlook smartlook = Smartlook.Companion.getInstance();
        this.smartlook = smartlook;
        this.preferences = smartlook.getPreferences();
        this.eventTracking = this.preferences.getEventTracking();
        this.user = smartlook.getUser();
        this.state = this.smartlook.getState();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair(0, Region.EU);
        pairArr[1] = new Pair(1, Region.US);
        // mapCapacity(2) sizes the map so both entries fit without a resize.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            Pair pair = pairArr[i];
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        this.regionCodes = linkedHashMap;
    }

    /**
     * Turns a map of string keys and values into Properties by calling putString on each entry.
     * Null input yields null, and a key or value that is not a String throws ClassCastException.
     */
    public static Properties toProperties(HashMap hashMap) {
        if (hashMap == null) {
            return null;
        }
        Properties properties = new Properties();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            properties.putString((String) entry.getKey(), (String) entry.getValue());
        }
        return properties;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, Result result) {
        Intrinsics.checkNotNullParameter(methodCall, "call");
        // Posting returns at once, so the result is answered later by the task on the main thread.
        this.handler.post(new MethodCallTask(methodCall, this, result, 3));
    }
}
