// Stand-in for the recording SDK's overlay renderer: draws window and surface bitmaps into one bitmap.
package app.surface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class OverlayRenderer(val windowUpdater: WindowUpdater = WindowUpdater()) {
    val canvas = Canvas()
    val paint = Paint()
    val items: MutableList<RenderItem> = ArrayList()
    var bitmap: Bitmap? = null
    var released = false

    companion object {
        /** Draws every window item, then its valid surfaces; may throw OutOfMemoryError. */
        fun draw(renderer: OverlayRenderer) {
            val windows = renderer.items.filterIsInstance<WindowItem>()
            if (renderer.bitmap == null) {
                val area = Rect()
                for (w in windows) area.union(w.viewDescription.rect)
                val bitmap = Bitmap.createBitmap(maxOf(area.right, 1), maxOf(area.bottom, 1), Bitmap.Config.ARGB_8888)
                renderer.bitmap = bitmap
                renderer.canvas.setBitmap(bitmap)
            }
            for (w in windows) {
                renderer.canvas.drawBitmap(w.bitmap(), null, w.viewDescription.rect, null)
                SurfaceEffectAction(w, 0, renderer).invoke(ValidSurfaceFilter)
            }
        }
    }
}
