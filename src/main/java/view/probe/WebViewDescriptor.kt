/*
 * Describes WebView content with SemanticType.WEB_VIEW. After the base capture, a non-sensitive
 * WebView with JavaScript enabled gets an empty hidden-rect list and a TransferMonitor. A script
 * then runs, and RectCallback uses its result to fill that list later. The description is returned
 * at once, before the script result arrives.
 */
package view.probe

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.webkit.WebView
import app.skeleton.ViewSkeletons
import monitor.TransferMonitor
import app.model.SemanticType
import app.model.ViewDescription

internal class WebViewDescriptor : ViewSkeletons()
{
    val density = Resources.getSystem().displayMetrics.density

    private val webViewClass: Class<*> = WebView::class.java

    override fun captureView(
        view: View, decorOffset: Rect, visibleWindow: Rect, ppxScale: Float, dpxScale: Float, extractViewRef: ExtractViewReference, fragmentTypeResolver: FragmentTypeResolver
    ): ViewDescription
    {
        var wd = super.captureView(view, decorOffset, visibleWindow, ppxScale, dpxScale, extractViewRef, fragmentTypeResolver)
        // Sensitive descriptions and views that are not WebViews keep the base result untouched.
        if (!wd.isSensitive && view is WebView)
        {
            if (view.settings.javaScriptEnabled)
            {
                // The script selects input elements other than the button and submit types,
                // excluding any that carry the show class or sit inside an element with it. It
                // adds elements with the hide class, gives each element an id if it lacks one, and
                // returns the id with left, top, width and height.
                val rects = mutableListOf<RectF>()
                val bubble = TransferMonitor(true)
                // The same rects list and monitor go into the copied description and to
                // RectCallback.
                wd = wd.copy(hiddenRects = rects, transferMonitor = bubble)
                // collects the page rects of inputs and elements marked to hide, filled in asynchronously by the callback
                view.evaluateJavascript(
                    """var uniqueId = function (elem, prefix = '__smartlook_') {
  var id = elem.getAttribute('id');
  if (id) return id;
  var c = 0;
  do {
    id = prefix + c++;
  } while (document.getElementById(id) !== null);
  elem.setAttribute('id', id);
  return id;
};

var getHiddenRects = function () {
  var rectanglesToOverlay = [];
  var elementsToHide = Array.apply(null, document.querySelectorAll('input:not([type=\"button\"]):not([type=\"submit\"]):not(.smartlook-show)'));
  elementsToHide = elementsToHide.filter(function (elem) {return elem.closest('.smartlook-show') == null});
  elementsToHide = elementsToHide.concat(Array.apply(null,document.querySelectorAll('.smartlook-hide')));
  try {
    [].forEach.call(elementsToHide, function (elem, index) {
      var rect = elem.getBoundingClientRect();
      var id = uniqueId(elem);
      rectanglesToOverlay.push({
        id: id,
        rect: [rect.left, rect.top, rect.width, rect.height],
      });
    });
  } catch (e) {
    console.log(e);
  }
  return rectanglesToOverlay;
};

var rectanglesToOverlay = getHiddenRects();
rectanglesToOverlay;
""".trimIndent(), RectCallback(rects, this, wd, bubble)
                )
            }
        }
        return wd
    }

    override fun getSemanticType(view: View): SemanticType = SemanticType.WEB_VIEW

    override fun getViewClass(): Class<*> = webViewClass

    /**
     * Every view gets class 1 here.
     */
    override fun classifyView(view: View): Int = 1
}
