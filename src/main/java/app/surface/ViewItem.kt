package app.surface

import android.graphics.Bitmap
import android.view.SurfaceView
import app.model.ViewDescription

/** A surface view with the bitmap its content is copied into. */
class ViewItem(surface: SurfaceView, viewDescription: ViewDescription, private val bitmap: Bitmap) :
    RenderItem(surface, viewDescription) {
    override fun bitmap(): Bitmap = bitmap
}
