package view.probe

import android.content.Context
import android.widget.EdgeEffect
import app.surface.SurfaceEffectAction
import app.views.ActivityViews

/** Replaces the edge effects held by a Compose overscroll effect. */
class OverscrollHost {
    companion object {
        // The Compose modifier element that holds an overscrollEffect field; null without Compose.
        @JvmField
        val overscrollClass: Class<*>? = ActivityViews.findClass("androidx.compose.foundation.OverscrollModifierElement")

        fun applyEffect(owner: OverscrollHost, context: Context, effect: Any) {
            var cls: Class<*>? = effect.javaClass
            while (cls != null) {
                for (field in cls.declaredFields) {
                    if (EdgeEffect::class.java.isAssignableFrom(field.type)) {
                        SurfaceEffectAction(context, effect).invoke(field.name)
                    }
                }
                cls = cls.superclass
            }
        }
    }
}
