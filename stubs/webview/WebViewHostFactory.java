// Stand-in for the Flutter webview plugin's platform-view factory class; reading availabilityProbe loads it.
package webview;

public class WebViewHostFactory {
    public static int availabilityProbe;
}
