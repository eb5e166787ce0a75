/*
 * Picks, for each view being captured, the handler that knows how to describe it, and decides
 * whether a window's root view counts as visible. A static initializer fills the shared handlers
 * list with one adapter per supported widget family. It also registers a map-fragment holder and a
 * listener that later adds and removes bridge-supplied adapters. resolveTarget scans that list for
 * the first handler whose target class the view is an instance of, or falls back to a generic
 * handler. It then records class details for unfamiliar classes in a shared cache and delegates
 * the capture to the chosen handler. Every field is static, so all callers share the same lists
 * and cache.
 */
package view.probe;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.skeleton.ViewGroupSkeletons;
import app.skeleton.ViewSkeletons;
import app.state.ObservableList;
import fragments.FragmentHandler;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import lambdas.LambdaGroup;
import listeners.ListenerRegistry;
import app.model.ViewDescription;
import model.ViewClassInfo;
import app.util.FieldAccessor;
import app.views.ActivityViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ViewInspector {
    public static final ViewInspector INSTANCE;

    /**
     * These are the exact runtime classes of popup and window decor roots, looked up by name.
     * isWindowVisible compares a view's class with them using ==, so subclasses of them take the
     * generic path instead.
     */
    public static final Class popupDecorViewClass;
    public static final Class popupBackgroundViewClass;
    public static final Class decorViewClass;
    public static final Class phoneDecorViewClass;
    public static final Class phoneWindowDecorClass;
    /**
     * Strips one listed suffix from the end of a package name; for example, org.sample.app.debug
     * becomes org.sample.app. The $ anchor leaves a matching word in the middle of the name alone.
     */
    public static final Regex packageSuffixPattern;
    public static final int[] locationBuffer;
    /**
     * Maps a view's class name to its ViewClassInfo. resolveTarget fills it at most once per name,
     * and nothing in this class removes entries.
     */
    public static final HashMap viewInfoCache;
    /**
     * These are the fallbacks when no registered handler matches: the group one for ViewGroup
     * instances and the plain one for everything else.
     */
    public static final ViewSkeletons defaultHandler;
    public static final ViewGroupSkeletons groupDefaultHandler;
    public static boolean enabled;
    public static final ArrayList handlerList;

    /**
     * Handler list scanned by resolveTarget, where the first match wins. A handler for a subclass
     * must therefore sit ahead of any handler for one of its base classes.
     * BridgeInterfaceRegistrar adds and removes entries at runtime.
     */
    public static final ObservableList handlers;
    /**
     * Fragment handlers; the only entry added in this class is the SupportMapFragmentHolder.
     */
    public static final ArrayList<FragmentHandler> mapHandlers;

    static {
        INSTANCE = new ViewInspector();

        popupDecorViewClass = ActivityViews.findClass("android.widget.PopupWindow$PopupDecorView");
        popupBackgroundViewClass = ActivityViews.findClass("android.widget.PopupWindow$PopupBackgroundView");
        decorViewClass = ActivityViews.findClass("com.android.internal.policy.DecorView");
        phoneDecorViewClass = ActivityViews.findClass("com.android.internal.policy.impl.PhoneWindow$DecorView");
        phoneWindowDecorClass = ActivityViews.findClass("com.android.internal.policy.PhoneWindow$DecorView");
        packageSuffixPattern = new Regex("\\.(?>debug|release|alpha|beta|dev|prod)$");
        locationBuffer = new int[2];
        viewInfoCache = new HashMap();
        defaultHandler = new ViewSkeletons();
        groupDefaultHandler = new ViewGroupSkeletons();
        handlerList = new ArrayList();

        ArrayList arrayList = handlerList;
        LambdaGroup comparator = new LambdaGroup(13);
        handlers = new ObservableList(arrayList, comparator);

        mapHandlers = new ArrayList();

        // Handlers are registered from specific to general. Each named adapter below that extends
        // another named adapter appears before its parent, so during the first-match scan a
        // subclass view reaches its own handler first.
        FieldAccessor.add(handlers, new RippleContainerAdapter());

        FieldAccessor.add(handlers, new t5_2());

        FieldAccessor.add(handlers, new y2_2());

        FieldAccessor.add(handlers, new AndroidViewsHandlerAdapter());

        FieldAccessor.add(handlers, new x5_2());

        FieldAccessor.add(handlers, new m4_2());

        FieldAccessor.add(handlers, new m5_2());

        FieldAccessor.add(handlers, new l2_2());

        FieldAccessor.add(handlers, new g3_2());
        // Comes before ImageViewAdapter, which it extends, so the narrower ShapeableImageView
        // match is tried first.
        FieldAccessor.add(handlers, new ShapeableImageAdapter());
        FieldAccessor.add(handlers, new o4_2());
        FieldAccessor.add(handlers, new h4_2());
        FieldAccessor.add(handlers, new l0_2());
        FieldAccessor.add(handlers, new i3_2());
        FieldAccessor.add(handlers, new n0());
        FieldAccessor.add(handlers, new p2_2());
        FieldAccessor.add(handlers, new w1_2());
        FieldAccessor.add(handlers, new k0_2());
        FieldAccessor.add(handlers, new r0_2());
        FieldAccessor.add(handlers, new h5_2());
        FieldAccessor.add(handlers, new n1_2());
        // Comes ahead of CardViewAdapter, so material cards get the empty item collection rather
        // than the plain card behaviour.
        FieldAccessor.add(handlers, new MaterialCardViewAdapter());
        FieldAccessor.add(handlers, new p3_2());
        FieldAccessor.add(handlers, new i4_2());
        FieldAccessor.add(handlers, new s3_2());
        FieldAccessor.add(handlers, new m3_2());
        FieldAccessor.add(handlers, new h_2());
        FieldAccessor.add(handlers, new o_2());
        FieldAccessor.add(handlers, new t0_2());
        FieldAccessor.add(handlers, new WindowUpdater());
        FieldAccessor.add(handlers, new ActionBarContextAdapter());
        FieldAccessor.add(handlers, new o3_2());
        FieldAccessor.add(handlers, new q3_2());
        // Comes ahead of EditTextAdapter, which it extends, so the narrower AutoCompleteTextView
        // class is tried first.
        FieldAccessor.add(handlers, new AutoCompleteTextAdapter());

        FieldAccessor.add(handlers, new u_2());

        FieldAccessor.add(handlers, new u1_2());
        FieldAccessor.add(handlers, new y0_2());
        FieldAccessor.add(handlers, new FlexboxLayoutAdapter());
        FieldAccessor.add(handlers, new w_2());
        FieldAccessor.add(handlers, new b2_2());
        FieldAccessor.add(handlers, new j0_2());
        FieldAccessor.add(handlers, new o1_2());
        FieldAccessor.add(handlers, new j5_2());
        FieldAccessor.add(handlers, new k4_2());
        FieldAccessor.add(handlers, new o5_2());
        FieldAccessor.add(handlers, new k3_2());
        // SnackbarContentAdapter, ButtonBarLayoutAdapter and ListMenuItemAdapter all extend
        // LinearLayoutAdapter and are registered well before it. DialogTitleAdapter likewise
        // precedes TextViewAdapter.
        FieldAccessor.add(handlers, new SnackbarContentAdapter());
        FieldAccessor.add(handlers, new l5_2());
        FieldAccessor.add(handlers, new m0_2());
        FieldAccessor.add(handlers, new k_2());
        FieldAccessor.add(handlers, new DialogTitleAdapter());
        FieldAccessor.add(handlers, new ButtonBarLayoutAdapter());
        FieldAccessor.add(handlers, new t1_2());
        FieldAccessor.add(handlers, new s5_2());
        FieldAccessor.add(handlers, new ListMenuItemAdapter());
        FieldAccessor.add(handlers, new x0_2());
        FieldAccessor.add(handlers, new j1_2());
        FieldAccessor.add(handlers, new p5_2());
        FieldAccessor.add(handlers, new q5_2());
        FieldAccessor.add(handlers, new a2_2());
        FieldAccessor.add(handlers, new k5_2());
        FieldAccessor.add(handlers, new v4_2());
        FieldAccessor.add(handlers, new a6_2());
        // Comes before RecyclerViewAdapter, its base adapter.
        FieldAccessor.add(handlers, new NavigationMenuAdapter());
        FieldAccessor.add(handlers, new x1_2());
        FieldAccessor.add(handlers, new n2_2());
        FieldAccessor.add(handlers, new o2_2());
        FieldAccessor.add(handlers, new q0_2());
        FieldAccessor.add(handlers, new i0_2());
        FieldAccessor.add(handlers, new CardViewAdapter());
        FieldAccessor.add(handlers, new r5_2());
        // Precedes LinearLayoutCompatAdapter, its base adapter; ActionMenuView itself extends
        // LinearLayoutCompat.
        FieldAccessor.add(handlers, new ActionMenuViewAdapter());
        FieldAccessor.add(handlers, new LinearLayoutCompatAdapter());
        FieldAccessor.add(handlers, new m1_2());
        FieldAccessor.add(handlers, new z1_2());
        FieldAccessor.add(handlers, new s1_2());
        FieldAccessor.add(handlers, new TabLayoutDescriptor());
        FieldAccessor.add(handlers, new l_2());
        FieldAccessor.add(handlers, new z5_2());
        FieldAccessor.add(handlers, new v0_2());
        FieldAccessor.add(handlers, new c1_2());
        FieldAccessor.add(handlers, new y_2());
        FieldAccessor.add(handlers, new z3_2());

        FieldAccessor.add(handlers, new u0_2());

        FieldAccessor.add(handlers, new u5_2());
        FieldAccessor.add(handlers, new h0_2());
        FieldAccessor.add(handlers, new b1_2());
        FieldAccessor.add(handlers, new g_2());
        FieldAccessor.add(handlers, new g6_2());
        FieldAccessor.add(handlers, new v3_2());

        FieldAccessor.add(handlers, new o0_2());

        FieldAccessor.add(handlers, new h3_2());
        FieldAccessor.add(handlers, new v_2());
        FieldAccessor.add(handlers, new u4_2());
        FieldAccessor.add(handlers, new v5_2());
        FieldAccessor.add(handlers, new ImageViewAdapter());
        FieldAccessor.add(handlers, new g5_2());

        FieldAccessor.add(handlers, new m2_2());
        FieldAccessor.add(handlers, new x2_2());
        FieldAccessor.add(handlers, new a5_2());

        FieldAccessor.add(handlers, new TextViewAdapter());

        FieldAccessor.add(handlers, new i5_2());
        FieldAccessor.add(handlers, new a3_2());
        FieldAccessor.add(handlers, new z_2());
        FieldAccessor.add(handlers, new ViewPager2Adapter());
        FieldAccessor.add(handlers, new RecyclerViewAdapter());
        FieldAccessor.add(handlers, new q2_2());
        FieldAccessor.add(handlers, new z0_2());
        FieldAccessor.add(handlers, new y5_2());
        FieldAccessor.add(handlers, new l3_2());

        FieldAccessor.add(handlers, new h2_2());

        FieldAccessor.add(handlers, new z4_2());
        FieldAccessor.add(handlers, new i_2());
        FieldAccessor.add(handlers, new p_2());
        FieldAccessor.add(handlers, new a1_2());
        FieldAccessor.add(handlers, new c2_2());
        FieldAccessor.add(handlers, new b4_2());
        FieldAccessor.add(handlers, new v1_2());
        FieldAccessor.add(handlers, new g2_2());

        FieldAccessor.add(handlers, new y1_2());

        FieldAccessor.add(handlers, new i1_2());

        FieldAccessor.add(handlers, new LinearLayoutAdapter());

        FieldAccessor.add(handlers, new w2_2());
        FieldAccessor.add(handlers, new c3_2());
        FieldAccessor.add(handlers, new j4_2());
        FieldAccessor.add(handlers, new t_2());
        FieldAccessor.add(handlers, new b3_2());
        // Precedes SurfaceViewAdapter, the adapter it extends, so the VideoView match and its
        // VIDEO label are tried first.
        FieldAccessor.add(handlers, new VideoViewAdapter());
        FieldAccessor.add(handlers, new SurfaceViewAdapter());
        FieldAccessor.add(handlers, new TextureViewAdapter());
        FieldAccessor.add(handlers, new WebViewDescriptor());
        FieldAccessor.add(handlers, new a4_2());
        FieldAccessor.add(handlers, new v2_2());
        FieldAccessor.add(handlers, new q_2());
        FieldAccessor.add(handlers, new j3_2());
        FieldAccessor.add(handlers, new EditTextAdapter());
        // Matches by interface, so it only sees ScrollingView implementers that no earlier handler
        // claimed.
        FieldAccessor.add(handlers, new ScrollingViewAdapter());
        FieldAccessor.add(handlers, new m_2());
        FieldAccessor.add(handlers, new SurfaceValidity());
        FieldAccessor.add(handlers, new p0_2());
        FieldAccessor.add(handlers, new w0_2());
        FieldAccessor.add(handlers, new h1_2());
        FieldAccessor.add(handlers, new r3_2());
        FieldAccessor.add(handlers, new y3_2());
        FieldAccessor.add(handlers, new u2_2());
        // Registered last, so a HorizontalScrollView is handled here only when no handler above
        // matches it first.
        FieldAccessor.add(handlers, new HorizontalScrollAdapter());

        // Map fragment support goes into its own list, not into the view handlers.
        FieldAccessor.add(mapHandlers, new SupportMapFragmentHolder());

        // Hooks bridge add and remove events so that bridge-provided view classes get adapters in
        // handlers. This registration runs once, when the class is initialised.
        FieldAccessor.add(ListenerRegistry.listeners, new BridgeInterfaceRegistrar());
    }

    /**
     * The root counts as visible if it is visible itself. Otherwise a popup decor or activity
     * decor can still count as visible through its content view.
     */
    public static boolean isWindowVisible(View view) {
        if (ActivityViews.isVisible(view)) {
            return true;
        }

        if (view instanceof ViewGroup) {

            Class widgetType = view.getClass();
            // For a popup decor only the first child matters. getChildAt returns null when there
            // are no children, and the null checks below turn that into false.
            if (widgetType == popupDecorViewClass) {

                View candidateChild = ((ViewGroup) view).getChildAt(0);

                // A popup may wrap its content in an extra background view
                if (candidateChild instanceof ViewGroup && candidateChild.getClass() == popupBackgroundViewClass) {

                    // Looks one level deeper, at the background view's first child.
                    View contentChild = ((ViewGroup) candidateChild).getChildAt(0);
                    if (contentChild != null && ActivityViews.isVisible(contentChild)) {
                        return true;
                    }
                } else if (candidateChild != null && ActivityViews.isVisible(candidateChild)) {
                    return true;
                }
                // A popup decor with no visible content returns false here and never reaches the
                // final check.
                return false;
            }

            // For activity decor roots, visibility follows the standard content container, and a
            // decor without one counts as hidden.
            if (widgetType == decorViewClass || widgetType == phoneDecorViewClass || widgetType == phoneWindowDecorClass) {
                View contentView = view.findViewById(android.R.id.content);
                return contentView != null && ActivityViews.isVisible(contentView);
            }
        }

        return ActivityViews.isVisible(view);
    }

    /**
     * Chooses a handler for the view, records class details when needed, and returns that
     * handler's capture. The rectangles and scales are passed to captureView unchanged.
     */
    public final ViewDescription resolveTarget(View view, Rect capturesLocation, Rect capturesClipped, float scaleX, float scaleY) {
        ObservableList handlerList = handlers;

        // First registered handler whose target class the view is an instance of
        ViewSkeletons activeHandler = null;
        // Both branches stop at the first handler whose getViewClass is non-null and accepts the
        // view, including through subclassing or interfaces. The List branch uses indexed access
        // and the other uses an iterator.
        if (handlerList instanceof List) {
            int len = handlerList.size();
            for (int i = 0; i < len; i++) {
                Object handler = handlerList.get(i);
                Class clz = ((ViewSkeletons) handler).getViewClass();
                if (clz != null && clz.isInstance(view)) {
                    activeHandler = (ViewSkeletons) handler;
                    break;
                }
            }
        } else {
            Iterator iterator = handlerList.iterator();
            while (iterator.hasNext()) {
                Object handler = iterator.next();
                Class viewClz = ((ViewSkeletons) handler).getViewClass();
                if (viewClz != null && viewClz.isInstance(view)) {
                    activeHandler = (ViewSkeletons) handler;
                    break;
                }
            }
        }

        // If nothing matched, a view group no handler claims goes to groupDefaultHandler and any
        // other view goes to defaultHandler.
        if (activeHandler == null) {
            if (view instanceof ViewGroup) {
                activeHandler = groupDefaultHandler;
            } else {
                activeHandler = defaultHandler;
            }
        }

        // Record class details of views whose class is not exactly the handler's target
        if (view.getClass() != activeHandler.getViewClass()
                && (activeHandler.getClass() != ViewSkeletons.class && view.getClass() != View.class
                || activeHandler.getClass() == ViewGroupSkeletons.class)) {
            String className = view.getClass().getName();
            // Keyed by class name, so each class is described once; later views of the same class
            // skip this work.
            if (!viewInfoCache.containsKey(className)) {
                // The app's package, without any listed suffix, decides whether the class counts
                // as the app's own.
                String packageName = view.getContext().getPackageName();
                packageName = packageSuffixPattern.toPattern().matcher(packageName).replaceAll("");
                Class superClz = view.getClass();

                ArrayList superclasses = new ArrayList();
                // Walks up from the direct superclass and stops before Object. For example, a
                // Button subclass yields android.widget.Button, android.widget.TextView and
                // android.view.View.
                while (true) {
                    superClz = superClz.getSuperclass();
                    if (superClz == null || superClz == Object.class) {
                        break;
                    }
                    superclasses.add(superClz.getName());
                }

                // This is a case-sensitive prefix test. For example, org.sample.app.ui.FancyButton
                // under package org.sample.app.debug gives true once the suffix is stripped.
                boolean matchesAppPackage = StringsKt.startsWith(className, packageName, false);

                ViewClassInfo descriptor = new ViewClassInfo(className, superclasses, matchesAppPackage);
                viewInfoCache.put(className, descriptor);
            }
        }

        // Two fresh helper objects bound to this inspector are created on every call and passed to
        // the handler's captureView.
        ExtractViewReference extractRef = new ExtractViewReference(this);

        FragmentTypeResolver windowRef = new FragmentTypeResolver(this);

        return activeHandler.captureView(view, capturesLocation, capturesClipped, scaleX, scaleY, extractRef, windowRef);
    }
}
