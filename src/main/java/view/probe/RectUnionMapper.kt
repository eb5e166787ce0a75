/*
 * Grows a shared Rect to cover the bounds of each visited view.
 */
package view.probe

import android.graphics.Color
import android.graphics.Rect
import app.model.ViewRef

class RectUnionMapper(private val region: Rect, private val mode: Int) : Function1<ViewRef, Unit>
{
    override fun invoke(sc: ViewRef)
    {
        // Mode 0 takes every view; any other mode takes only views with a style colour whose alpha
        // exceeds 21, so alpha 21 is skipped and 22 counts.
        when (mode)
        {
            0 ->
            {
                region.union(sc.bounds)
            }
            else ->
            {
                val hasVisibleContent = sc.style.colors.asSequence().any { Color.alpha(it) > 21 }
                if (hasVisibleContent)
                {
                    region.union(sc.bounds)
                }
            }
        }
    }
}
