/*
 * Recycles a bitmap only when it has not been recycled yet.
 */
package app.surface

import android.graphics.Bitmap

object BitmapRecycler {
    fun recycle(b: Bitmap) {
        if (!b.isRecycled) b.recycle()
    }
}
