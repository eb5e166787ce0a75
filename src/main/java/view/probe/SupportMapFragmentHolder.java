/*
 * Supplies the Maps SupportMapFragment class, looked up by name once when this class loads, to
 * callers of FragmentHandler; ViewInspector registers it in mapHandlers.
 */
package view.probe;

import fragments.FragmentHandler;
import app.views.ActivityViews;

public final class SupportMapFragmentHolder implements FragmentHandler {
    public static final Class supportMapFragmentClass = ActivityViews.findClass("com.google.android.gms.maps.SupportMapFragment");

    @Override
    public final Class getSupportMapFragmentClass() {
        return supportMapFragmentClass;
    }
}
