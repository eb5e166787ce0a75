// Stand-in for the Flutter webview plugin's host view class, a platform view the bridge describes.
package webview;

import android.content.Context;
import android.view.View;

public class WebViewHost extends View {
    public WebViewHost(Context context) {
        super(context);
    }
}
