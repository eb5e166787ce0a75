// Stand-in for the recording SDK's window/surface pixel updater (software drawing only).
package app.surface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import app.model.SceneWindow
import app.model.ViewDescription

open class WindowUpdater {
    /** Draws the view into the bitmap, scaled from its captured rect to the bitmap size. */
    open fun updateWindow(view: View, window: SceneWindow, description: ViewDescription, bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        val r = description.rect
        if (r.width() > 0 && r.height() > 0) {
            canvas.scale(bitmap.width.toFloat() / r.width(), bitmap.height.toFloat() / r.height())
        }
        view.draw(canvas)
    }

    /** Surface pixels cannot be read off-device, so the bitmap is left blank. */
    open fun updateSurface(surface: SurfaceView, bitmap: Bitmap) {
        bitmap.eraseColor(Color.TRANSPARENT)
    }
}
