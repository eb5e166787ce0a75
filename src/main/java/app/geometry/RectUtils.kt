/*
 * Containment and in-place scaling helpers for android.graphics.Rect.
 */
package app.geometry

import android.graphics.Rect

object RectUtils {
    @JvmStatic
    fun isInside(inner: Rect, outer: Rect): Boolean = outer.contains(inner)

    /** Scales all four coordinates in place. */
    @JvmStatic
    fun scale(r: Rect, sx: Float, sy: Float) {
        // Each product truncates toward zero: left 3 scaled by 1.5 gives 4.
        r.set((r.left * sx).toInt(), (r.top * sy).toInt(), (r.right * sx).toInt(), (r.bottom * sy).toInt())
    }
}
