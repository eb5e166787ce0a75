package bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import capture.ClassProvider;

import collection.ListChangeListener;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import probe.WireframeCallback;

import kotlin.collections.ArraysKt;

import timing.FrameTimer;

import webview.WebViewHost;
import webview.WebViewHostFactory;

public final class ViewClassRegistry implements ClassProvider {
    public final List classes;
    public boolean enabled;
    public final ListChangeListener pool;
    public final HashMap registry;
    // The plugin's channel to the Dart side; the host hands it over when it attaches the plugin
    public MethodChannel channel;

    /**
     * classes always has three slots in this fixed order. A slot is null when its class cannot be
     * loaded, so callers should go through nonNullClasses.
     */
    public ViewClassRegistry(HashMap hashMap) {
        this.registry = hashMap;
        this.enabled = true;
        this.pool = new ListChangeListener(3);
        Class[] clsArr = new Class[3];
        clsArr[0] = WebViewHost.class;
        Class<?> cls = null;
        Class<?> cls2 = null;
        try {
            // Looked up by name so the registry still builds without the Flutter webview plugin.
            // The exception is swallowed and the slot stays null.
            Class<?> cls3 = Class.forName("io.flutter.plugins.webviewflutter.WebViewHostApiImpl$WebViewPlatformView");
            if (!(cls3 instanceof Class)) {
                cls3 = null;
            }
            cls2 = cls3;
        } catch (Exception unused) {
        }
        clsArr[1] = cls2;
        try {
            // reading the static field loads the class, so a missing class (a LinkageError) ends
            // up as null
            int i = WebViewHostFactory.availabilityProbe;
            Class<?> cls4 = WebViewHostFactory.class;
            if (cls4 instanceof Class) {
                cls = cls4;
            }
        } catch (Exception | LinkageError unused2) {
        }
        clsArr[2] = cls;
        this.classes = ArraysKt.asList(clsArr);
    }

    /**
     * Returns a new list of the loaded classes, which is empty when none loaded. The stored list
     * is not changed.
     */
    public final ArrayList nonNullClasses() {
        Iterable iterable = this.classes;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Class) next) != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /** Asks the Dart side, on the main thread, for the wireframe of instance; its reply reaches callback. */
    public final void requestWireframe(View instance, WireframeCallback callback) {
        new Handler(Looper.getMainLooper()).post(new WireframeTask(this.channel, callback, this, new FrameTimer(), instance));
    }
}
