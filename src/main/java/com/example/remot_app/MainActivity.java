package com.example.remot_app;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.window.OnBackInvokedDispatcher;

import app.lifecycle.WindowLifecycleCallbacks;
import app.ui.BackCallback;
import app.ui.BaseActivity;

import bridge.EventStreamHandler;
import bridge.PluginRegistration;
import bridge.SmartlookBridge;
import bridge.SmartlookChannelHandler;
import bridge.ViewClassRegistry;

import com.smartlook.android.core.api.Smartlook;

import io.flutter.plugin.common.MethodChannel;

import view.probe.ViewInspector;

/**
 * The app's start. It sets the plugin going over the SDK: the bridge classes joined to the view
 * handlers and given the host's channel, the channel handler and URL stream the host calls, the
 * back callback, and the lifecycle and window tracking on the application (once per process).
 */
public class MainActivity extends BaseActivity {
    public ViewInspector inspector;
    public ViewClassRegistry registration;
    public SmartlookBridge bridge;
    public SmartlookChannelHandler channelHandler;
    public EventStreamHandler urlStream;
    public BackCallback backCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewInspector first: its class init adds the registrar, which only hears bridges added
        // after it. Loading PluginRegistration then adds the bridge classes.
        this.inspector = ViewInspector.INSTANCE;
        this.registration = PluginRegistration.registration;
        // The host hands the plugin its channel as it attaches it
        this.registration.channel = new MethodChannel();
        this.bridge = new SmartlookBridge(Smartlook.Companion.getInstance());
        this.channelHandler = new SmartlookChannelHandler();
        this.urlStream = new EventStreamHandler(this.bridge, new Handler(getMainLooper()));
        if (Build.VERSION.SDK_INT >= 33) {
            this.backCallback = new BackCallback(1, this);
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.backCallback);
        }
        WindowLifecycleCallbacks.start(getApplication());
    }

    // The back action of BackCallback kind 1: the Flutter engine that would route back to Dart
    // is not rebuilt, so Activity's default back finishes the activity.
    public void onBackInvoked() {
        onBackPressed();
    }
}
