/*
 * Captures real Android views through ViewInspector.INSTANCE.resolveTarget and checks the
 * ViewDescription it returns: refs, subviews, semantic type, scroll offset, cached class details,
 * window visibility, bridge handlers and WebView hidden rects. Views are measured and laid out
 * with exact specs, and usually drawn once onto a throwaway bitmap first, because several tests
 * show that a view waiting for layout, lying off screen or never drawn gives null refs. Every
 * capture goes through capture, which passes the fixed SCREEN rect and two factors of 1f. Some
 * tests change shared statics such as viewInfoCache, the handler list, ListenerRegistry and
 * ViewSkeletons.sensitivityChecker; only the bridge and the sensitivity tests put back what they
 * change.
 */
package view.probe;

import static org.junit.Assert.*;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import app.model.*;
import app.skeleton.ViewSkeletons;
import app.wireframe.SkeletonTransitionListener;
import bridge.ViewClassRegistry;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Constructor;
import java.util.*;
import listeners.ListenerRegistry;
import model.ViewClassInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;
import webview.WebViewHost;
import webview.WebViewHostFactory;

import static org.robolectric.Shadows.shadowOf;

// Native graphics: text is measured, and drawing sets real pixels.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ViewCaptureTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A 1080x1920 screen; the capture at left 2000 lies outside it, and the not-ready test depends
     * on that.
     */
    static final Rect SCREEN = new Rect(0, 0, 1080, 1920);

    /**
     * EXACTLY specs force the size to w x h whatever the content, and layout then places the view
     * at the origin and clears its pending layout request.
     */
    static <T extends View> T laidOut(T v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        return v;
    }

    /**
     * Adds one draw onto a bitmap of the same size; the undrawn-view case shows that capture
     * reports no refs without it.
     */
    static <T extends View> T ready(T v, int w, int h) {
        laidOut(v, w, h).draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        return v;
    }

    static <T extends View> T bg(T v, int color) {
        v.setBackground(new ColorDrawable(color));
        return v;
    }

    TextView text(String s) {
        TextView t = new TextView(ctx);
        t.setText(s);
        return t;
    }

    static ViewDescription capture(View v, Rect loc) {
        return ViewInspector.INSTANCE.resolveTarget(v, loc, SCREEN, 1f, 1f);
    }

    /**
     * It lives in package view.probe, and the class-details test compares that against an app
     * package name.
     */
    public static class MyLayout extends LinearLayout {
        public MyLayout(Context c) {
            super(c);
        }
    }

    /**
     * Draws nothing of its own, so its refs come from the background alone; fail lets a test make
     * a later draw throw.
     */
    public static class FailingView extends View {
        boolean fail;

        public FailingView(Context c) {
            super(c);
        }

        @Override protected void onDraw(Canvas canvas) {
            if (fail) throw new IllegalStateException("draw");
        }
    }

    @Test
    public void capturesPlainTextAndGroupViews() {
        // A 100x50 view with a red background yields exactly one red SHAPE ref at the given
        // location, and a leaf view has null subviews.
        View v = ready(bg(new View(ctx), Color.RED), 100, 50);
        ViewDescription d = capture(v, new Rect(0, 0, 100, 50));
        assertEquals("android.view.View", d.getClassName());
        assertEquals(List.of(new ViewRef(new Rect(0, 0, 100, 50), ViewRef.Kind.SHAPE, new ViewRef.Style(List.of(Color.RED)), null)), d.getRefs());
        assertNull(d.getSubviews());
        // Being clickable alone is enough to make the same view a BUTTON.
        v.setClickable(true);
        assertEquals(SemanticType.BUTTON, capture(v, new Rect(0, 0, 100, 50)).getType());

        // An offset location: the text ref is expected inside (10,20,210,70), so refs follow the
        // coordinates of loc rather than the view's own origin.
        Rect loc = new Rect(10, 20, 210, 70);
        ViewDescription td = capture(ready(text("Hello"), 200, 50), loc);
        assertEquals(1, td.getRefs().size());
        assertEquals(ViewRef.Kind.TEXT, td.getRefs().get(0).getKind());
        assertTrue(loc.contains(td.getRefs().get(0).getBounds()));
        // A TextView with no background set is flagged as having no visible background.
        assertTrue(td.getHasNoVisibleBackground());
        // The default EditText background is a nine-patch, drawn through drawPatch.
        ViewDescription ed = capture(ready(new EditText(ctx), 200, 50), loc);
        assertEquals(ViewRef.Kind.IMAGE, ed.getRefs().get(0).getKind());

        LinearLayout g = bg(new LinearLayout(ctx), Color.BLUE);
        g.setOrientation(LinearLayout.VERTICAL);
        g.addView(bg(new View(ctx), Color.GREEN), new LinearLayout.LayoutParams(100, 50));
        g.addView(bg(new View(ctx), Color.YELLOW), new LinearLayout.LayoutParams(100, 50));
        ViewDescription gd = capture(ready(g, 100, 100), new Rect(0, 0, 100, 100));
        // Only the group's own background; the children's skeletons are in their subviews.
        assertEquals(1, gd.getRefs().size());
        // The two 100x50 children stack vertically, so the second one starts at y 50 and ends at
        // 100.
        assertEquals(new Rect(0, 0, 100, 50), gd.getSubviews().get(0).getRect());
        assertEquals(new Rect(0, 50, 100, 100), gd.getSubviews().get(1).getRect());
        assertEquals(List.of(Color.YELLOW), gd.getSubviews().get(1).getRefs().get(0).getStyle().getColors());
    }

    @Test
    public void recordsNothingForViewsNotReadyAndAddsTransitionListenerOnce() {
        TextView t = ready(text("Hello"), 200, 50);
        // requestLayout marks the view as needing layout again, so even a view that was already
        // drawn gives null refs.
        t.requestLayout();
        assertNull(capture(t, new Rect(0, 0, 200, 50)).getRefs());
        // Left 2000 lies beyond SCREEN's right edge at 1080.
        assertNull(capture(ready(text("Far"), 200, 50), new Rect(2000, 0, 2200, 50)).getRefs());
        // Laid out but never drawn.
        assertNull(capture(laidOut(text("Undrawn"), 200, 50), new Rect(0, 0, 200, 50)).getRefs());

        LinearLayout parent = new LinearLayout(ctx);
        LayoutTransition transition = new LayoutTransition();
        parent.setLayoutTransition(transition);
        View child = new View(ctx);
        parent.addView(child);
        // Captured twice, yet exactly one SkeletonTransitionListener must be on the parent's
        // transition; the child is not even laid out, so this happens even when no refs are
        // recorded.
        capture(child, new Rect(0, 0, 10, 10));
        capture(child, new Rect(0, 0, 10, 10));
        assertEquals(1, transition.getTransitionListeners().stream().filter(l -> l instanceof SkeletonTransitionListener).count());
    }

    @Test
    public void aDrawThatThrowsLeavesLaterCapturesAlone() {
        Rect at = new Rect(10, 20, 110, 70);
        FailingView good = ready(bg(new FailingView(ctx), Color.RED), 100, 50);
        // The refs from a normal capture, kept for comparison after the failed one.
        List<ViewRef> refs = capture(good, at).getRefs();
        FailingView bad = ready(bg(new FailingView(ctx), Color.BLUE), 100, 50);
        // Set only after ready, so the first draw succeeds and only the draw made inside capture
        // throws.
        bad.fail = true;
        // The exception leaves resolveTarget uncaught.
        assertThrows(IllegalStateException.class, () -> capture(bad, new Rect(500, 500, 600, 550)));
        // Capturing the good view again must give the same refs, so nothing left over from the
        // failed draw reaches the next capture.
        assertEquals(refs, capture(good, at).getRefs());
    }

    @Test
    public void recordsClassDetailsOncePerClass() {
        // The build-variant suffix is stripped before the package test.
        Context app = new ContextWrapper(ctx) {
            @Override
            public String getPackageName() {
                return "view.probe.debug";
            }
        };
        String name = MyLayout.class.getName();
        capture(ready(new MyLayout(app), 10, 10), new Rect(0, 0, 10, 10));
        // The superclass chain runs from LinearLayout up to View, stopping before Object, and the
        // package check is true because MyLayout is in view.probe.
        assertEquals(new ViewClassInfo(name, List.of("android.widget.LinearLayout", "android.view.ViewGroup", "android.view.View"), true),
                ViewInspector.viewInfoCache.get(name));
        // Made with the unwrapped context, but the entry still says true: the details are stored
        // once per class name and are not rebuilt.
        capture(ready(new MyLayout(ctx), 10, 10), new Rect(0, 0, 10, 10));
        assertTrue(((ViewClassInfo) ViewInspector.viewInfoCache.get(name)).getMatchesAppPackage());
        for (View v : List.of(new TextView(ctx), new View(ctx), new FrameLayout(ctx))) {
            capture(v, new Rect(0, 0, 10, 10));
        }
        // TextView gets no cache entry, while FrameLayout gets one with a false package match;
        // View is captured but not checked.
        assertFalse(ViewInspector.viewInfoCache.containsKey(TextView.class.getName()));
        assertFalse(((ViewClassInfo) ViewInspector.viewInfoCache.get(FrameLayout.class.getName())).getMatchesAppPackage());
    }

    @Test
    public void windowVisibilityFollowsRootOrContent() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = a.getWindow().peekDecorView();
        // Hiding only the decor is not enough to make the window not visible while its content
        // view is still shown.
        assertTrue(ViewInspector.isWindowVisible(decor));
        decor.setVisibility(View.INVISIBLE);
        assertTrue(ViewInspector.isWindowVisible(decor));
        a.findViewById(android.R.id.content).setVisibility(View.GONE);
        // Once the content view is GONE, the activity window is not visible.
        assertFalse(ViewInspector.isWindowVisible(decor));
        View plain = new View(ctx);
        plain.setVisibility(View.GONE);
        // A plain view that is GONE is reported as not visible.
        assertFalse(ViewInspector.isWindowVisible(plain));
        // The popup decor class is private to PopupWindow, and its constructor takes the owning
        // PopupWindow before the Context, so it is built by reflection with access forced.
        Constructor<?> c = ViewInspector.popupDecorViewClass.getDeclaredConstructor(PopupWindow.class, Context.class);
        c.setAccessible(true);
        View popup = (View) c.newInstance(new PopupWindow(ctx), ctx);
        popup.setVisibility(View.INVISIBLE);
        // Unlike the activity decor, an INVISIBLE popup root on its own makes the window not
        // visible.
        assertFalse(ViewInspector.isWindowVisible(popup));
    }

    @Test
    public void bridgeClassesJoinAndLeaveTheHandlers() {
        // Loaded first, as the start does: its registrar hears only bridges added after it.
        assertNotNull(ViewInspector.INSTANCE);
        ViewClassRegistry reg = new ViewClassRegistry(new HashMap());
        // Adding the registry is expected to give ViewInspector one BridgeClassAdapter per bridged
        // class, in this order.
        ListenerRegistry.INSTANCE.add(reg);
        assertEquals(List.of(WebViewHost.class, WebViewHostFactory.class), joined(reg));
        // A captured bridged view reports the name WebViewHost.
        assertEquals("WebViewHost", capture(new WebViewHost(ctx), new Rect(0, 0, 10, 10)).getName());
        // Removing the registry from ListenerRegistry.bridges must drop its adapters from the
        // handlers again.
        ListenerRegistry.bridges.remove(reg);
        assertEquals(List.of(), joined(reg));
    }

    /**
     * Collects, in handler order, the view class of each adapter whose bridge is this very
     * registry, compared by identity.
     */
    static List<Class> joined(ViewClassRegistry reg) {
        List<Class> joined = new ArrayList<>();
        for (Object h : ViewInspector.handlers) {
            if (h instanceof BridgeClassAdapter && ((BridgeClassAdapter) h).bridge == reg) {
                joined.add(((BridgeClassAdapter) h).viewClass);
            }
        }
        return joined;
    }

    /**
     * The timeout guards against a capture that never returns while it waits on the script
     * callback.
     */
    @Test(timeout = 10000)
    public void webViewHiddenRectsArriveThroughTheScriptCallback() {
        WebView w = new WebView(ctx);
        w.getSettings().setJavaScriptEnabled(true);
        ViewDescription d = capture(ready(w, 100, 50), new Rect(5, 7, 105, 57));
        assertEquals(SemanticType.WEB_VIEW, d.getType());
        // Hidden rects start empty and are filled only once the script's answer arrives.
        assertEquals(List.of(), d.getHiddenRects());
        ShadowWebView sw = shadowOf(w);
        // Robolectric's WebView shadow keeps the last evaluateJavascript callback, so calling it
        // by hand plays the page's reply: one element with rect [10,20,30,40].
        sw.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"id\":\"a\",\"rect\":[10,20,30,40]}]");
        float k = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // The four numbers act as left, top, width and height: they are scaled by density and
        // shifted by the capture origin (5,7), so at density 1 they give (15,27,45,67).
        assertEquals(List.of(new RectF(10 * k + 5, 20 * k + 7, 40 * k + 5, 60 * k + 7)), d.getHiddenRects());
        // Called once, only to check that running the monitor does not throw.
        d.getTransferMonitor().perform();
        w.getSettings().setJavaScriptEnabled(false);
        // With JavaScript off, no transfer monitor is set up.
        assertNull(capture(w, new Rect(0, 0, 100, 50)).getTransferMonitor());
        w.getSettings().setJavaScriptEnabled(true);
        // A checker that marks every view sensitive also suppresses the monitor; the field is
        // static, so it is reset in finally.
        ViewSkeletons.sensitivityChecker = view -> true;
        try {
            assertNull(capture(w, new Rect(0, 0, 100, 50)).getTransferMonitor());
        } finally {
            ViewSkeletons.sensitivityChecker = null;
        }
    }

    @Test
    public void tabLayoutReportsTabBackgrounds() {
        TabLayout tabs = new TabLayout(ctx);
        // The stub TabLayout puts its strip at child 0, and the tab views are added to that strip.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        strip.addView(new TabLayout.TabView(ctx, new ColorDrawable(Color.RED)), new LinearLayout.LayoutParams(50, 40));
        strip.addView(new TabLayout.TabView(ctx, new ColorDrawable(Color.GREEN)), new LinearLayout.LayoutParams(50, 40));
        ready(tabs, 100, 40);
        // The tab backgrounds are expected shifted by this origin: the red tab at (0,0,50,40) in
        // the strip becomes (40,300,90,340), and the green one at (50,0,100,40) becomes
        // (90,300,140,340).
        ViewDescription d = capture(tabs, new Rect(40, 300, 140, 340));
        assertEquals(SemanticType.TAP_BAR, d.getType());
        // Not scrolled, so the offset is (0,0).
        assertEquals(new Point(0, 0), d.getScrollOffset());
        // Each tab where it is drawn in the strip.
        assertEquals(List.of(new ViewRef(new Rect(40, 300, 90, 340), ViewRef.Kind.SHAPE, new ViewRef.Style(List.of(Color.RED)), null),
                new ViewRef(new Rect(90, 300, 140, 340), ViewRef.Kind.SHAPE, new ViewRef.Style(List.of(Color.GREEN)), null)), d.getRefs());
        // A first child that is not the tab strip: the failure is caught.
        TabLayout broken = new TabLayout(ctx);
        broken.removeAllViews();
        broken.addView(new View(ctx));
        ViewDescription b = capture(ready(broken, 100, 40), new Rect(0, 0, 100, 40));
        assertEquals(SemanticType.TAP_BAR, b.getType());
        // The type survives the failure, but the refs are null.
        assertNull(b.getRefs());
    }

    @Test
    public void semanticTypesFollowTheHandlers() {
        Rect r = new Rect(0, 0, 10, 10);
        // Types come even from views that were never laid out or drawn.
        assertEquals(SemanticType.SURFACE, capture(new TextureView(ctx), r).getType());
        assertEquals(SemanticType.SURFACE, capture(new SurfaceView(ctx), r).getType());
        assertEquals(SemanticType.VIDEO, capture(new VideoView(ctx), r).getType());
        assertEquals(SemanticType.WEB_VIEW, capture(new WebView(ctx), r).getType());
        // A plain TextView has no semantic type.
        assertNull(capture(new TextView(ctx), r).getType());
    }

    @Test
    public void scrollOffsets() {
        HorizontalScrollView h = new HorizontalScrollView(ctx);
        View wide = new View(ctx);
        wide.setMinimumWidth(500);
        h.addView(wide);
        ready(h, 100, 10);
        // The child measures 500 wide inside a 100-wide view, so scrollTo can reach up to 400 and
        // 120 is kept unclamped.
        h.scrollTo(120, 0);
        assertEquals(new Point(120, 0), capture(h, new Rect(0, 0, 100, 10)).getScrollOffset());
        // The scroll adapter reports its offset even when the view cannot scroll.
        assertEquals(new Point(0, 0), capture(new HorizontalScrollView(ctx), new Rect(0, 0, 100, 10)).getScrollOffset());
        View plain = new View(ctx);
        // A plain view gets no offset at all, unlike a scroll container at rest.
        assertNull(capture(plain, new Rect(0, 0, 10, 10)).getScrollOffset());
    }
}
