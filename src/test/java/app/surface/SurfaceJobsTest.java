/*
 * Checks the surface capture jobs on Robolectric with native graphics, so pixels can be read back
 * from bitmaps after drawing. Helpers build view descriptions, red 10 by 10 shape refs, filled 4
 * by 4 bitmaps and a window item with one surface child. The tests then exercise edge-effect
 * wrapping, offset drawing, surface filtering, bitmap release, update tasks with their counters
 * and barrier, and identity matching of views.
 */
package app.surface;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;
import androidx.compose.ui.Modifier;
import app.misc.BundleSaver;
import app.model.*;
import app.state.LockBarrier;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import view.probe.ContextEdgeEffect;
import view.probe.OverscrollHost;
import view.probe.OverscrollModifierMapper;
import view.probe.ScrollOffset;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SurfaceJobsTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    // Items follow their views weakly; on a device the window's tree holds them, here the test does.
    final List<View> held = new ArrayList<>();

    /**
     * Builds a description from the given rect, refs and overlays, with every other field fixed,
     * so only these three vary between tests.
     */
    static ViewDescription desc(Rect rect, List<ViewRef> refs, List<ViewRef> overlays) {
        return new ViewDescription("", "View", rect, null, "android.view.View", false, null, 1f, refs, overlays, null, "k",
                false, false, null, null);
    }

    /**
     * Builds a 10 by 10 red shape whose left edge sits at l, and two refs built with the same l
     * compare equal.
     */
    static ViewRef ref(int l) {
        return new ViewRef(new Rect(l, 0, l + 10, 10), ViewRef.Kind.SHAPE, new ViewRef.Style(List.of(Color.RED)), null);
    }

    static Bitmap filled(int color) {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * The item has `root` as its view, a blue 4 by 4 window bitmap and one surface child whose
     * bitmap is `surfacePixels`.
     */
    WindowItem window(View root, Bitmap surfacePixels) {
        Rect r = new Rect(0, 0, 4, 4);
        SurfaceView surfaceView = new SurfaceView(ctx);
        held.add(root);
        held.add(surfaceView);
        ViewItem surface = new ViewItem(surfaceView, desc(r, null, null), surfacePixels);
        return new WindowItem(root, desc(r, null, null), new SceneWindow("w", r, null, null), List.of(surface), filled(Color.BLUE));
    }

    @Test
    public void edgeEffectsAreWrappedOnce() {
        ScrollView sv = new ScrollView(ctx);
        EdgeEffect top = sv.mEdgeGlowTop;
        // Invoking with a field name replaces the scroll view's edge effect with a
        // ContextEdgeEffect that wraps the original.
        new SurfaceEffectAction(ctx, sv).invoke("mEdgeGlowTop");
        EdgeEffect wrapped = sv.mEdgeGlowTop;
        assertSame(top, ((ContextEdgeEffect) wrapped).getWrapped());
        // A second invoke finds the field already wrapped and leaves the same object in place.
        new SurfaceEffectAction(ctx, sv).invoke("mEdgeGlowTop");
        assertSame(wrapped, sv.mEdgeGlowTop);
        sv.mEdgeGlowBottom = null;
        // A null edge effect is left null rather than wrapped.
        new SurfaceEffectAction(ctx, sv).invoke("mEdgeGlowBottom");
        assertNull(sv.mEdgeGlowBottom);
        // Without Compose there is no overscroll element class; every element passes unchanged.
        assertNull(OverscrollHost.overscrollClass);
        assertTrue(new OverscrollModifierMapper(new OverscrollHost(), ctx).invoke(new Modifier.Element() {}));
    }

    @Test
    public void overlayActionsDrawShiftAndRelease() {
        OverlayRenderer renderer = new OverlayRenderer();
        Bitmap target = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        renderer.getCanvas().setBitmap(target);
        renderer.getPaint().setColor(Color.GREEN);
        Rect rect = new Rect(0, 0, 10, 10);
        // Mode 0 shifts the rect in place by (5, 5) and fills it with the renderer's paint, so
        // pixel (10, 10), inside 5..15, turns green.
        new DrawOffsetAction(renderer, 5, 5, 0).invoke(rect);
        assertEquals(new Rect(5, 5, 15, 15), rect);
        assertEquals(Color.GREEN, target.getPixel(10, 10));
        ArrayList<ViewRef> shifted = new ArrayList<>();
        ViewRef r = ref(0);
        // Mode 1 appends to the list a ref whose rect is shifted by (5, 5) and keeps the kind and
        // style.
        new DrawOffsetAction(shifted, 5, 5, 1).invoke(r);
        assertEquals(List.of(new ViewRef(new Rect(5, 5, 15, 15), ViewRef.Kind.SHAPE, r.getStyle(), null)), shifted);

        List<ViewRef> seen = new ArrayList<>();
        Function1<ViewRef, Unit> collector = x -> {
            seen.add(x);
            return Unit.INSTANCE;
        };
        ViewDescription d = desc(new Rect(0, 0, 10, 10), List.of(ref(1)), List.of(ref(2)));
        // Shifts the description's rect by the scroll offset (3, 4), then hands its refs and then
        // its overlays to the collector.
        new SurfaceEffectAction(new ScrollOffset(new Point(3, 4)), 1, collector).invoke(d);
        assertEquals(new Rect(3, 4, 13, 14), d.getRect());
        assertEquals(List.of(ref(1), ref(2)), seen);

        // Off-device the surface is null, so invalid.
        Bitmap overlay = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        OverlayRenderer surfaces = new OverlayRenderer();
        surfaces.getCanvas().setBitmap(overlay);
        WindowItem item = window(new View(ctx), filled(Color.RED));
        // Off-device no surface passes the valid-surface filter, so nothing is drawn and the
        // overlay stays transparent.
        new SurfaceEffectAction(item, 0, surfaces).invoke(ValidSurfaceFilter.INSTANCE);
        assertEquals(Color.TRANSPARENT, overlay.getPixel(2, 2));
        // The invalid-surface filter matches the surface, so its red bitmap is drawn over the
        // surface rect.
        new SurfaceEffectAction(item, 0, surfaces).invoke(InvalidSurfaceFilter.INSTANCE);
        assertEquals(Color.RED, overlay.getPixel(2, 2));

        OverlayRenderer drawn = new OverlayRenderer();
        drawn.getItems().add(item);
        // Mode 1 composes the renderer's items into a new bitmap where the window's blue shows at
        // the origin, and it returns true.
        assertEquals(true, new ReleaseAction(drawn, 1).invoke());
        Bitmap composed = drawn.getBitmap();
        assertEquals(Color.BLUE, composed.getPixel(0, 0));
        // Mode 0 recycles the items' bitmaps and the composed bitmap, marks the renderer released
        // and clears its bitmap.
        new ReleaseAction(drawn, 0).invoke();
        assertTrue(item.bitmap().isRecycled());
        assertTrue(composed.isRecycled());
        assertTrue(drawn.getReleased());
        assertNull(drawn.getBitmap());
        // Releasing again after release must not throw.
        new ReleaseAction(drawn, 0).invoke();
    }

    @Test
    public void updateTasksCountTimeAndReleaseTheBarrier() {
        View root = new View(ctx);
        root.setBackground(new ColorDrawable(Color.YELLOW));
        root.layout(0, 0, 4, 4);
        WindowItem item = window(root, filled(Color.RED));
        // The counters in BundleSaver are static and shared across tests, so they are compared
        // against values read before the task runs.
        int windows = BundleSaver.windowUpdateCount;
        LockBarrier barrier = new LockBarrier(1);
        // Mode 0 updates a window item: it counts and times the update, releases the barrier and
        // draws the root's yellow background into the item's bitmap.
        new SurfaceUpdateTask(barrier, new OverlayRenderer(), root, item, 0).invoke();
        assertEquals(windows + 1, BundleSaver.windowUpdateCount);
        assertTrue(BundleSaver.windowUpdateNanos > 0);
        assertEquals(0, barrier.lockCount);
        assertEquals(Color.YELLOW, item.bitmap().getPixel(1, 1));

        ViewItem surface = item.getItems().get(0);
        int surfaces = BundleSaver.surfaceUpdateCount;
        LockBarrier surfaceBarrier = new LockBarrier(1);
        // Mode 1 takes the surface path and bumps the surface counter instead of the window
        // counter.
        new SurfaceUpdateTask(surfaceBarrier, new OverlayRenderer(), surface.view(), surface, 1).invoke();
        assertEquals(surfaces + 1, BundleSaver.surfaceUpdateCount);
        assertEquals(0, surfaceBarrier.lockCount);
        // The surface item's bitmap, filled red before, now reads transparent.
        assertEquals(Color.TRANSPARENT, surface.bitmap().getPixel(1, 1));

        // A failing update is counted and timed; the barrier stays held.
        OverlayRenderer failing = new OverlayRenderer(new WindowUpdater() {
            @Override
            public void updateWindow(View view, SceneWindow window, ViewDescription description, Bitmap bitmap) {
                throw new IllegalStateException("update failed");
            }
        });
        LockBarrier held = new LockBarrier(1);
        long nanos = BundleSaver.windowUpdateNanos;
        // The updater's exception comes out of `invoke` with its own type.
        assertThrows(IllegalStateException.class, () -> new SurfaceUpdateTask(held, failing, root, item, 0).invoke());
        assertEquals(windows + 2, BundleSaver.windowUpdateCount);
        assertTrue(BundleSaver.windowUpdateNanos > nanos);
        assertEquals(1, held.lockCount);
    }

    @Test
    public void viewMatchersCompareByIdentity() {
        View v = new View(ctx);
        TrackedView tracked = new TrackedView(v);
        // Mode 0 matches a tracked view only when its reference points to the very same view
        // object.
        assertTrue((Boolean) new ViewMatcher(v, 0).invoke(tracked));
        assertFalse((Boolean) new ViewMatcher(new View(ctx), 0).invoke(tracked));
        tracked.getViewRef().clear();
        // Once the weak reference is cleared, no view matches.
        assertFalse((Boolean) new ViewMatcher(v, 0).invoke(tracked));
        // Mode 2 matches a window item by its root view.
        assertTrue((Boolean) new ViewMatcher(v, 2).invoke(window(v, filled(Color.RED))));
    }
}
