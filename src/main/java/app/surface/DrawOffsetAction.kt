/*
 * Shifts a rectangle or a view reference's bounds by a fixed offset, then draws the rectangle
 * (kind 0) or appends the reference to a list (any other kind).
 */
package app.surface

import android.graphics.Rect
import app.model.ViewRef

internal class DrawOffsetAction(
    private val payload: Any,
    private val offsetX: Int,
    private val offsetY: Int,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                val rect = arg0 as Rect
                // The caller's Rect is shifted in place, so the caller sees the moved rectangle
                // after the call.
                rect.offset(offsetX, offsetY)
                val renderer = payload as OverlayRenderer
                renderer.canvas.drawRect(rect, renderer.paint)
            }
            else -> {
                val ref = arg0 as ViewRef
                ref.bounds.offset(offsetX, offsetY)
                @Suppress("UNCHECKED_CAST")
                (payload as MutableList<ViewRef>).add(ref)
            }
        }
    }
}
