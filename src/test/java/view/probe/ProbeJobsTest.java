/*
 * Unit tests for four small probe helpers: fragment typing through the map handlers, union of ref
 * bounds, the dirty-layer tracker and the shared Porter-Duff xfermodes. The fragment test adds to
 * the static ViewInspector.mapHandlers list and removes its handler in a finally block, so other
 * tests see the list as it was. The xfermode test reads real pixels back from a bitmap, which
 * needs the native graphics mode declared on the class.
 */
package view.probe;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import app.model.SemanticType;
import app.model.ViewRef;
import fragments.FragmentHandler;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ProbeJobsTest {
    /**
     * Builds a SHAPE ref with a single colour and a null last argument; only the bounds and the
     * colour matter to RectUnionMapper in these tests.
     */
    static ViewRef ref(int l, int t, int r, int b, int color) {
        return new ViewRef(new Rect(l, t, r, b), ViewRef.Kind.SHAPE, new ViewRef.Style(List.of(color)), null);
    }

    @Test
    public void mapFragmentsAreTypedByClassDistance() {
        FragmentTypeResolver resolver = new FragmentTypeResolver(ViewInspector.INSTANCE);
        // Without the maps library the holder has no class, so nothing is a map.
        assertNull(resolver.invoke(Fragment.class));
        // A handler that names android.app.Fragment as the map class.
        FragmentHandler fragmentMaps = () -> Fragment.class;
        ViewInspector.mapHandlers.add(fragmentMaps);
        try {
            // DialogFragment extends Fragment, so it is typed as a map too, while Object is not a
            // subclass and gives null.
            assertEquals(SemanticType.MAP, resolver.invoke(Fragment.class));
            assertEquals(SemanticType.MAP, resolver.invoke(DialogFragment.class));
            assertNull(resolver.invoke(Object.class));
        } finally {
            // Removed in finally so that the shared static list is restored even when an assertion
            // fails.
            ViewInspector.mapHandlers.remove(fragmentMaps);
        }
    }

    @Test
    public void regionUnionTakesVisibleColoursInMode1() {
        // Both mappers write into the same Rect; mode 0 takes every ref whatever its colour, so
        // (0,0,10,10) and (20,20,30,30) give (0,0,30,30).
        Rect all = new Rect();
        new RectUnionMapper(all, 0).invoke(ref(0, 0, 10, 10, 0));
        new RectUnionMapper(all, 0).invoke(ref(20, 20, 30, 30, 0));
        assertEquals(new Rect(0, 0, 30, 30), all);
        Rect visible = new Rect();
        // In mode 1 a colour with alpha byte 0x15 leaves the rect untouched, while 0x16 adds it
        // below.
        new RectUnionMapper(visible, 1).invoke(ref(0, 0, 10, 10, 0x15FFFFFF));
        assertTrue(visible.isEmpty());
        new RectUnionMapper(visible, 1).invoke(ref(5, 5, 10, 10, 0x16FFFFFF));
        // Rect.union on an empty rect just copies the other, so the result is (5,5,10,10), not
        // (0,0,10,10).
        assertEquals(new Rect(5, 5, 10, 10), visible);
    }

    @Test
    public void dirtyLayersAreKeptOnlyWhileObserving() {
        ArrayList<Object> layers = new ArrayList<>(List.of("a"));
        DirtyLayersTracker tracker = new DirtyLayersTracker(layers);
        // Starting to observe is expected to seed the dirty list with the layers already present.
        tracker.startObserving();
        assertEquals(List.of("a"), tracker.getDirtyLayers());
        tracker.add("b");
        assertEquals(List.of("a", "b"), tracker.getDirtyLayers());
        // Stopping empties the dirty list; later adds still reach the layer list, but not the
        // dirty list.
        tracker.stopObserving();
        assertEquals(List.of(), tracker.getDirtyLayers());
        tracker.add("c");
        assertEquals(List.of(), tracker.getDirtyLayers());
        assertEquals(List.of("a", "b", "c"), tracker.getLayers());
    }

    @Test
    public void porterDuffModesDrawAsNamed() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // SRC_OVER with an opaque blue paint replaces the red of the left column outright.
        paint.setXfermode(PorterDuffModes.srcOverXfermode);
        canvas.drawRect(0, 0, 1, 2, paint);
        // CLEAR ignores the paint colour and leaves the right column fully transparent.
        paint.setXfermode(PorterDuffModes.clearXfermode);
        canvas.drawRect(1, 0, 2, 2, paint);
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 0));
    }
}
