/*
 * Applies one of three per-item effects, with the meaning of data and context fixed by kind when
 * the action is built. The secondary constructor builds the field-wrapping variant, passing the
 * object whose fields are replaced as data. Each invoke casts its argument to the type its kind
 * expects, so a mismatched argument throws ClassCastException.
 */
package app.surface

import android.content.Context
import android.view.SurfaceView
import android.widget.EdgeEffect
import app.model.ViewDescription
import app.model.ViewRef
import app.util.FieldAccessor
import view.probe.ContextEdgeEffect
import view.probe.ScrollOffset

internal class SurfaceEffectAction(
    private val data: Any,
    private val kind: Int,
    private val context: Any,
) : (Any?) -> Unit {

    constructor(context: Context, surfaceView: Any) : this(surfaceView, 2, context)

    // kind 0 draws the bitmaps of matching surfaces, 1 offsets a view description
    // and passes its regions on, anything else wraps an edge effect field.
    override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = arg0 as (SurfaceView) -> Boolean
                val items = (data as WindowItem).items
                for (item in items) {
                    // A null view skips the item, but a non-null view that is not a SurfaceView
                    // makes the cast throw.
                    val surface = item.view() as SurfaceView? ?: continue
                    if (!predicate.invoke(surface)) continue
                    val description = item.viewDescription
                    (context as OverlayRenderer).canvas.drawBitmap(item.bitmap(), null, description.rect, null)
                }
            }
            1 -> {
                val prop = arg0 as ViewDescription
                val scroll = data as ScrollOffset
                // The rect is moved in place by the scroll point before refs and then overlays are
                // passed one by one to the effect held in context.
                prop.rect.offset(scroll.point.x, scroll.point.y)
                prop.refs?.let {
                    @Suppress("UNCHECKED_CAST")
                    val effect = context as (ViewRef) -> Unit
                    for (ref in it) effect.invoke(ref)
                }
                prop.overlays?.let {
                    @Suppress("UNCHECKED_CAST")
                    val effect = context as (ViewRef) -> Unit
                    for (ref in it) effect.invoke(ref)
                }
            }
            else -> {
                val name = arg0 as String
                val edge = FieldAccessor.getField(data, name) as EdgeEffect?
                if (edge != null && edge !is ContextEdgeEffect) {
                    FieldAccessor.setField(data, name, ContextEdgeEffect(context as Context, edge))
                }
            }
        }
    }
}
