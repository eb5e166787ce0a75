/*
 * Function wrapper that forwards a view, its offset and window rects, and both scale factors to
 * ViewInspector.resolveTarget.
 */
package view.probe

import android.graphics.Rect
import android.view.View
import app.model.ViewDescription

class ExtractViewReference(private val receiver: ViewInspector) : (View, Rect, Rect, Float, Float) -> ViewDescription
{
    override fun invoke(view: View, decorOffset: Rect, visibleWindow: Rect, ppxScale: Float, dpxScale: Float): ViewDescription =
        receiver.resolveTarget(view, decorOffset, visibleWindow, ppxScale, dpxScale)
}
