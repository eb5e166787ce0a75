/*
 * Checks snapshot serialization to JSON, the numeric codes for scene orientation and type, the
 * collection of sensitive regions per view key, and the flag folding done by FlagUpdater.
 */
package app.serialize;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.View;
import app.model.*;
import app.skeleton.ViewSkeletons;
import app.state.ViewCollector;
import java.util.*;
import kotlin.jvm.internal.Ref;
import monitor.TransferMonitor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import view.probe.ViewInspector;

@RunWith(RobolectricTestRunner.class)
public class SerializeJobsTest {
    static final Rect FULL = new Rect(0, 0, 1080, 1920);
    /**
     * Expected JSON for FULL: integer edges with keys in insertion order.
     */
    static final String RECT = "{\"left\":0,\"top\":0,\"right\":1080,\"bottom\":1920}";

    /**
     * Builds a plain description whose only varied parts are the view key, the rect, the
     * no-background flag and the monitor.
     */
    static ViewDescription desc(String key, Rect rect, boolean noBackground, TransferMonitor monitor) {
        return new ViewDescription("", "View", rect, null, "android.view.View", false, null, 1f, null, null, null,
                key, noBackground, false, null, monitor);
    }

    static Scene scene(int orientation, int type, SceneWindow w) {
        return new Scene("s1", 1000L, FULL, orientation, type, List.of(w));
    }

    @Test
    public void snapshotJson() throws Exception {
        // Color.RED appears as the int -65536 in the colors array, and Shadow(2) serializes as
        // level 2.
        ViewRef skeleton = new ViewRef(new Rect(FULL), ViewRef.Kind.SHAPE, new ViewRef.Style(List.of(Color.RED)), new Shadow(2));
        ViewDescription subview = new ViewDescription("title", "Button", new Rect(FULL), SemanticType.BUTTON, "android.widget.Button",
                true, new Point(1, 2), 0.5f, List.of(skeleton), null, null, "k1", false, false, null, null);
        Snapshot snapshot = new Snapshot(List.of(scene(1, 2, new SceneWindow("w1", new Rect(FULL), List.of(skeleton), List.of(subview)))));
        String w = "{\"type\":\"SHAPE\",\"rect\":" + RECT + ",\"colors\":[-65536],\"shadow\":2}";
        String v = "{\"id\":\"title\",\"name\":\"Button\",\"className\":\"android.widget.Button\",\"rect\":" + RECT
                + ",\"alpha\":0.5,\"hasFocus\":true,\"viewKey\":\"k1\",\"sensitive\":false,\"noVisibleBackground\":false,"
                + "\"type\":\"BUTTON\",\"scrollOffset\":{\"x\":1,\"y\":2},\"skeletons\":[" + w + "]}";
        // Orientation 1 and type 2 come out as 0 and 1; the subview's null overlays, subviews and
        // hidden rects leave no keys.
        assertEquals("{\"scenes\":[{\"id\":\"s1\",\"time\":1000,\"rect\":" + RECT + ",\"orientation\":0,\"type\":1,\"windows\":[{\"id\":\"w1\",\"rect\":"
                + RECT + ",\"skeletons\":[" + w + "],\"subviews\":[" + v + "]}]}]}", SnapshotToJson.INSTANCE.invoke(snapshot).toString());
    }

    @Test
    public void sceneCodesAndAbsentListsAreChecked() {
        SceneWindow bare = new SceneWindow("w1", new Rect(FULL), null, null);
        String json = WindowToJson.INSTANCE.invoke(scene(0, 3, bare)).toString();
        // Orientation 0 leaves its key out and type 3 becomes 2; the null skeleton and subview
        // lists are omitted from the window.
        assertEquals("{\"id\":\"s1\",\"time\":1000,\"rect\":" + RECT + ",\"type\":2,\"windows\":[{\"id\":\"w1\",\"rect\":" + RECT + "}]}", json);
        // Orientation 5 and type 4 have no branch, so the mapping throws rather than picking a
        // default.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> WindowToJson.INSTANCE.invoke(scene(5, 1, bare)));
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> WindowToJson.INSTANCE.invoke(scene(1, 4, bare)));
    }

    @Test
    public void sensitiveRegionsAreCollectedByKey() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The checker is a static hook, so it is reset in finally to keep it from leaking into
        // other tests.
        ViewSkeletons.sensitivityChecker = v -> v == view;
        ViewDescription d;
        try {
            d = ViewInspector.INSTANCE.resolveTarget(view, new Rect(0, 0, 100, 50), FULL, 1f, 1f);
        } finally {
            ViewSkeletons.sensitivityChecker = null;
        }
        assertTrue(d.isSensitive());
        ViewDescription parent = new ViewDescription("", "LinearLayout", new Rect(0, 0, 100, 100), null, "android.widget.LinearLayout",
                false, null, 1f, null, null, List.of(d), "p", true, false, null, null);
        HashMap<String, Object> map = new HashMap<>();
        ViewCollector collector = new ViewCollector();
        new ResultHandler(map, new SceneWindow("w", new Rect(0, 0, 80, 80), null, List.of(parent)), collector, 0).invoke(d);
        // The 100x50 view rect is clipped to the 80x80 window, which leaves 0,0,80,50.
        assertEquals(List.of(new Rect(0, 0, 80, 50)), map.get(d.getViewKey()));
        // A later call with the same key replaces the entry.
        new ResultHandler(map, new SceneWindow("w", new Rect(0, 0, 40, 40), null, List.of(d)), collector, 0).invoke(d);
        assertEquals(List.of(new Rect(0, 0, 40, 40)), map.get(d.getViewKey()));
        // A window without subviews stores an empty list for the key instead of dropping it.
        new ResultHandler(map, new SceneWindow("w", FULL, null, null), collector, 0).invoke(d);
        assertEquals(List.of(), map.get(d.getViewKey()));
        new ResultHandler(map, new SceneWindow("w", FULL, null, List.of(d)), collector, 0).invoke(desc("other", FULL, true, null));
        // Invoking with a description other than the sensitive one stores nothing under its key.
        assertFalse(map.containsKey("other"));
    }

    @Test(timeout = 10000)
    public void flagsOverDescriptions() {
        Ref.BooleanRef allBare = new Ref.BooleanRef();
        allBare.element = true;
        // Mode 0 folds with AND: the flag stays true while descriptions have no visible
        // background, and a single one with a background clears it.
        new FlagUpdater(allBare, 0).invoke(desc("a", FULL, true, null));
        assertTrue(allBare.element);
        new FlagUpdater(allBare, 0).invoke(desc("b", FULL, false, null));
        assertFalse(allBare.element);
        Ref.BooleanRef waited = new Ref.BooleanRef();
        // Mode 1 sets the flag only for a description that carries a TransferMonitor; a null
        // monitor leaves it false.
        new FlagUpdater(waited, 1).invoke(desc("c", FULL, true, null));
        assertFalse(waited.element);
        new FlagUpdater(waited, 1).invoke(desc("d", FULL, true, new TransferMonitor(false)));
        assertTrue(waited.element);
    }
}
