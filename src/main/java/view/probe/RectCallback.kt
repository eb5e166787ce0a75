package view.probe

import android.graphics.RectF
import android.webkit.ValueCallback
import app.model.ViewDescription
import monitor.TransferMonitor
import org.json.JSONArray

/**
 * Receives the hidden-rect script's result: a JSON array of {id, rect: [left, top, width, height]}
 * in CSS pixels. Each rect is scaled by the density and shifted to the WebView's place.
 */
internal class RectCallback(
    private val rects: MutableList<RectF>,
    private val descriptor: WebViewDescriptor,
    private val description: ViewDescription,
    private val monitor: TransferMonitor
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        try {
            val items = JSONArray(value)
            val d = descriptor.density
            val r = description.rect
            for (i in 0 until items.length()) {
                val rect = items.getJSONObject(i).getJSONArray("rect")
                val l = rect.getDouble(0).toFloat()
                val t = rect.getDouble(1).toFloat()
                val w = rect.getDouble(2).toFloat()
                val h = rect.getDouble(3).toFloat()
                rects.add(RectF(l * d + r.left, t * d + r.top, (l + w) * d + r.left, (t + h) * d + r.top))
            }
        } catch (e: Exception) {
            // A result that is not the expected JSON adds nothing.
        } finally {
            monitor.complete()
        }
    }
}
