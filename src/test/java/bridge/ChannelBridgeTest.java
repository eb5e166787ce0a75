/*
 * Checks the bridge between Flutter's method and event channels and the SDK. Method calls go
 * through SmartlookChannelHandler, which does its work on the main looper and replies exactly
 * once, and the `call` helper asserts both. Event streams push session and user URL changes or
 * buffered maps, and they can also hold gradient colours and stops or a point and a list. The
 * wireframe path asks the Dart side over a MethodChannel and hands the reply to a callback. The
 * SDK instance is shared, so assertions read its latest event or current preferences.
 */
package bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.smartlook.android.core.api.Smartlook;
import com.smartlook.android.core.api.enumeration.Region;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import probe.WireframeCallback;
import timing.FrameTimer;

/** The test plays the Flutter host (calls, replies, sinks, the Dart side) through the channel stand-ins in stubs/io/flutter/plugin/common. */
@RunWith(RobolectricTestRunner.class)
public class ChannelBridgeTest {
    /**
     * The SDK comes from a shared singleton, so state such as `events` carries over between tests.
     */
    private final Smartlook sdk = Smartlook.Companion.getInstance();
    private final SmartlookChannelHandler handler = new SmartlookChannelHandler();
    private final List<Object> got = new ArrayList<>();
    /**
     * Records every reply, and notImplemented is recorded as its own string so it can be told
     * apart from a null success.
     */
    private final Result result = new Result() {
        public void success(Object r) { got.add(r); }
        public void notImplemented() { got.add("notImplemented"); }
    };
    private final List<Object> events = new ArrayList<>();
    private final EventSink sink = events::add;
    private final Handler main = new Handler(Looper.getMainLooper());

    // One Dart call: nothing runs on the caller's thread; the reply comes once the main looper runs.
    private Object call(String method, Object... args) {
        Map<String, Object> map = new HashMap<>();
        // `args` alternate key and value, so ("region", 1) becomes {region=1}.
        for (int i = 0; i < args.length; i += 2) map.put((String) args[i], args[i + 1]);
        got.clear();
        handler.onMethodCall(new MethodCall(method, map), result);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        return got.get(0);
    }

    @Test
    public void dartCallsReachTheSdk() {
        // Region code 1 selects US.
        assertNull(call("setRegion", "region", 1));
        assertEquals(Region.US, sdk.getPreferences().region);
        // The properties map reaches the SDK as the tracked event's property values.
        assertNull(call("trackEvent", "name", "buy", "properties", new HashMap<>(Map.of("k", "v"))));
        assertEquals("buy", sdk.events.get(sdk.events.size() - 1).getKey());
        assertEquals(Map.of("k", "v"), sdk.events.get(sdk.events.size() - 1).getValue().values);
        assertNull(call("start"));
        assertEquals(true, call("isRecording"));
        assertNull(call("stop"));
        assertEquals(false, call("isRecording"));
        assertNull(call("setEventTrackingEnabled", "enabled", false));
        assertFalse(sdk.getPreferences().getEventTracking().enabled);
        // An unknown method name gets notImplemented.
        assertEquals("notImplemented", call("nope"));
    }

    @Test
    public void callRulesAndRegionCodes() {
        // A null call fails on the caller's thread and posts nothing to the main looper.
        assertThrows(NullPointerException.class, () -> handler.onMethodCall(null, result));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        call("setRegion", "region", 0);
        assertEquals(Region.EU, sdk.getPreferences().region);
        // A code with no matching region, such as 7, clears the region to null.
        call("setRegion", "region", 7);
        assertNull(sdk.getPreferences().region);
        // Without a properties argument, the event is tracked with null properties.
        call("trackEvent", "name", "bare");
        assertNull(sdk.events.get(sdk.events.size() - 1).getValue());
    }

    @Test
    public void mapsBecomeProperties() {
        // null maps to null, and an empty map maps to empty properties.
        assertNull(SmartlookChannelHandler.toProperties(null));
        assertTrue(SmartlookChannelHandler.toProperties(new HashMap()).values.isEmpty());
        HashMap<String, Object> map = new HashMap<>(Map.of("a", "1", "b", "2"));
        assertEquals(Map.of("a", "1", "b", "2"), SmartlookChannelHandler.toProperties(map).values);
        map.put("n", 3);
        // Only String values are accepted, and the Integer 3 fails the cast.
        assertThrows(ClassCastException.class, () -> SmartlookChannelHandler.toProperties(map));
    }

    @Test
    public void urlChangesStreamToDart() {
        EventStreamHandler stream = new EventStreamHandler(new SmartlookBridge(sdk), main);
        // Listening registers URL listeners on the SDK's user and session.
        stream.onListen(null, sink);
        call("start");
        // System.nanoTime makes the identifier differ from any earlier one.
        assertNull(call("setUserIdentifier", "identifier", "user-" + System.nanoTime()));
        // Starting produced the session URL and the new identifier produced the user URL, in that
        // order.
        assertEquals(2, events.size());
        assertTrue(((String) events.get(0)).startsWith("https://recording.invalid/session/"));
        assertTrue(((String) events.get(1)).startsWith("https://recording.invalid/user/"));
        stream.onCancel();
        // Cancelling unregisters both listeners, so the later start and identifier change add no
        // events.
        assertTrue(sdk.getUser().getListeners().isEmpty());
        assertTrue(sdk.getUser().getSession().getListeners().isEmpty());
        call("start");
        call("setUserIdentifier", "identifier", "other-" + System.nanoTime());
        assertEquals(2, events.size());
        // Both listener types fail with NullPointerException on a null URL.
        assertThrows(NullPointerException.class, () -> new SessionUrlListener(main, sink).onUrlChanged(null));
        assertThrows(NullPointerException.class, () -> new UserUrlListener(main, sink).onUrlChanged(null));
    }

    @Test
    public void bufferedStreamDeliversInOrder() {
        EventStreamHandler stream = new EventStreamHandler();
        ((List) stream.source).add(Map.of("n", 1));
        ((List) stream.source).add(Map.of("n", 2));
        // Maps queued in `source` before listening are delivered in queue order on `onListen`,
        // which empties the queue and keeps the sink as `target`.
        stream.onListen(null, sink);
        assertEquals(List.of(Map.of("n", 1), Map.of("n", 2)), events);
        assertTrue(((List) stream.source).isEmpty());
        assertSame(sink, stream.target);
        stream.onCancel();
        // Cancelling drops the sink.
        assertNull(stream.target);
    }

    @Test
    public void colourStopsAreCheckedAndCopied() {
        int[] colors = {Color.RED, Color.BLUE};
        float[] stops = {0f, 1f};
        EventStreamHandler h = new EventStreamHandler(colors, stops, 0);
        // The constructor copied both arrays, so these edits leave the stored colours and stops
        // unchanged.
        colors[0] = Color.GREEN;
        stops[1] = 5f;
        assertArrayEquals(new int[] {Color.RED, Color.BLUE}, (int[]) h.source);
        assertArrayEquals(new float[] {0f, 1f}, (float[]) h.target, 0f);
        // A length mismatch, no colours, and repeated stops each refuse construction, and the pair
        // 0, 0 shows that stops must strictly increase.
        String[] refused = {
            assertThrows(IllegalArgumentException.class, () -> new EventStreamHandler(new int[1], new float[2], 0)).getMessage(),
            assertThrows(IllegalArgumentException.class, () -> new EventStreamHandler(new int[0], new float[0], 0)).getMessage(),
            assertThrows(IllegalArgumentException.class, () -> new EventStreamHandler(new int[2], new float[] {0f, 0f}, 0)).getMessage()};
        assertArrayEquals(new String[] {"colors and startPoints should be same length", "No colors have been defined",
            "startPoints should be in increasing order"}, refused);
    }

    @Test
    public void pointAndListAreKeptAsGiven() {
        PointF point = new PointF(1f, 2f);
        ArrayList list = new ArrayList();
        // This constructor stores the point and list by reference and does not copy them.
        EventStreamHandler h = new EventStreamHandler(2, point, list);
        assertSame(point, h.source);
        assertSame(list, h.target);
    }

    @Test
    public void wireframeRequestAsksDartAndHandsBackTheReply() {
        List<Object[]> sent = new ArrayList<>();
        MethodChannel dart = new MethodChannel() {
            @Override
            public void invokeMethod(String method, Object args, Result reply) { sent.add(new Object[] {method, args, reply}); }
        };
        WireframeCallback callback = wireframe -> got.add(wireframe);
        ViewClassRegistry registry = new ViewClassRegistry(new HashMap());
        registry.channel = dart;
        View view = new View(RuntimeEnvironment.getApplication());
        // The request is posted, so the channel sees nothing until the main looper runs.
        registry.requestWireframe(view, callback);
        assertTrue(sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("getWireframe", sent.get(0)[0]);
        assertEquals("arg", sent.get(0)[1]);
        // The reply object is a WireframeRequest that keeps the requested view.
        Result reply = (Result) sent.get(0)[2];
        assertSame(view, ((WireframeRequest) reply).view);
        reply.success(Map.of("id", "w"));
        // `success` passes the map to the callback, and `notImplemented` passes null.
        reply.notImplemented();
        assertEquals(Arrays.asList(Map.of("id", "w"), null), got);
        sent.clear();
        FrameTimer timer = new FrameTimer();
        // Each task lacks exactly one of callback, registry, timer or view.
        for (WireframeTask task : List.of(new WireframeTask(dart, null, registry, timer, view), new WireframeTask(dart, callback, null, timer, view),
                new WireframeTask(dart, callback, registry, null, view), new WireframeTask(dart, callback, registry, timer, null))) {
            assertThrows(NullPointerException.class, task::run);
        }
        // Every null check fails before anything is sent to Dart.
        assertTrue(sent.isEmpty());
    }
}
