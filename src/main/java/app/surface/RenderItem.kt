package app.surface

import android.graphics.Bitmap
import android.view.View
import app.model.ViewDescription

/** A view drawn into its own bitmap for the overlay. */
abstract class RenderItem(view: View, val viewDescription: ViewDescription) : TrackedView(view) {
    fun view(): View? = viewRef.get()

    abstract fun bitmap(): Bitmap

    open fun release() {
        BitmapRecycler.recycle(bitmap())
    }
}
