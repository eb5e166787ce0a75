package app.wireframe

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.model.Shadow
import app.model.ViewRef

/** Turns a view's drawables into skeletons. */
object DrawableSkeletons {
    /** Null for an invisible drawable or one not yet given bounds (it was never drawn). */
    @JvmStatic
    fun fromDrawable(d: Drawable, shadow: Shadow?): ViewRef? {
        if (isInvisible(d) || d.bounds.isEmpty) return null
        val (kind, colors) = when (d) {
            is ColorDrawable -> ViewRef.Kind.SHAPE to listOf(d.color)
            is GradientDrawable -> ViewRef.Kind.SHAPE to listOfNotNull(d.color?.defaultColor)
            is BitmapDrawable -> ViewRef.Kind.IMAGE to emptyList()
            else -> ViewRef.Kind.DRAWABLE to emptyList()
        }
        // A copy, because callers change the bounds in place.
        return ViewRef(Rect(d.bounds), kind, ViewRef.Style(colors), shadow)
    }

    @JvmStatic
    fun isInvisible(d: Drawable): Boolean =
        !d.isVisible || d.alpha == 0 || (d is ColorDrawable && Color.alpha(d.color) == 0)
}
