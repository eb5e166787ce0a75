/*
 * Tests the MotionEvent helpers in DynamiteUtils and findDeepestTouchedChild, which walks a
 * laid-out hierarchy down to the view under the current gesture. A Robolectric Activity provides
 * the context for the views.
 */
package dynamite.loader;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measuring and laying out at the origin with EXACTLY specs gives every child real bounds for
     * hit testing.
     */
    private static void layout(View view, int size) {
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, size, size);
    }

    /**
     * Writes private framework int fields by reflection, so a ListView can be put into a
     * pressed-row state without a real gesture.
     */
    private static void set(Object target, Class<?> owner, String name, int value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }

    @Test public void actionPointerAndPointerUp() {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 7;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 1;
        coords[1].x = 30;
        coords[1].y = 40;
        // The action packs pointer index 1 into bits 8 and up. The helpers must read that pointer,
        // (30,40) with id 7, not pointer 0 at x 1.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        assertEquals(30f, DynamiteUtils.getActionX(event), 0);
        assertEquals(40f, DynamiteUtils.getActionY(event), 0);
        assertEquals(7, DynamiteUtils.getActionPointerId(event));
        // Both POINTER_UP and UP count as a pointer going up, while DOWN does not.
        assertTrue(DynamiteUtils.isPointerUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP | (1 << 8), 0, 0, 0)));
        assertTrue(DynamiteUtils.isPointerUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertFalse(DynamiteUtils.isPointerUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
    }

    @Test public void deepestTouchedChildThroughNestedGroups() {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout middle = new FrameLayout(activity);
        Button button = new Button(activity);
        middle.addView(button, new FrameLayout.LayoutParams(100, 100));
        root.addView(middle);
        layout(root, 200);
        // No gesture yet: the walk stops at the root
        assertSame(root, DynamiteUtils.findDeepestTouchedChild(root));
        // A down at (50,50) falls inside the 100x100 button at middle's top-left, so the walk goes
        // root to middle to button.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertSame(button, DynamiteUtils.findDeepestTouchedChild(root));
    }

    @Test public void pressedListSelectsTheTouchedRow() throws Exception {
        String[] rows = new String[30];
        java.util.Arrays.fill(rows, "row");
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        layout(list, 1000);
        // If the list is not pressed, the walk returns the list itself.
        assertSame(list, DynamiteUtils.findDeepestTouchedChild(list));
        // When pressed, the row comes from motion position minus first visible position: 12 - 10 =
        // child 2.
        list.setPressed(true);
        set(list, android.widget.AbsListView.class, "mMotionPosition", 12);
        set(list, android.widget.AdapterView.class, "mFirstPosition", 10);
        assertSame(list.getChildAt(2), DynamiteUtils.findDeepestTouchedChild(list));
        set(list, android.widget.AbsListView.class, "mMotionPosition", 99);
        // Position 99 gives index 89, which has no laid-out child, so the result is null.
        assertNull(DynamiteUtils.findDeepestTouchedChild(list));
    }
}
