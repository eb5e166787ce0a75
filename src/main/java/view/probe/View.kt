/*
 * Serializes a ViewDescription into this JSONObject at construction, one key per field, and turns
 * nested lists into arrays through the wireframe and frame mappers. Keys go in insertion order,
 * which the serialization tests compare as exact strings.
 */
package view.probe

import app.model.ViewDescription
import app.util.FieldAccessor
import org.json.JSONArray
import org.json.JSONObject

/** The JSON form of one captured view; absent parts are left out (put of null drops the key). */
class View(d: ViewDescription) : JSONObject() {
    init {
        put("id", d.id)
        put("name", d.name)
        put("className", d.className)
        put("rect", FieldAccessor.toJson(d.rect))
        // Converted to Double so the double overload of put is chosen; 0.5f comes out as 0.5.
        put("alpha", d.alpha.toDouble())
        put("hasFocus", d.hasFocus)
        put("viewKey", d.viewKey)
        put("sensitive", d.isSensitive)
        put("noVisibleBackground", d.hasNoVisibleBackground)
        // The enum constant's name, such as BUTTON; with no type the key is left out.
        put("type", d.type?.name)
        put("scrollOffset", d.scrollOffset?.let { JSONObject().put("x", it.x).put("y", it.y) })
        // The skeletons key is filled from refs, so the output name differs from the field name;
        // each ref is mapped by WireframeMapper.
        put("skeletons", d.refs?.let { FieldAccessor.toJsonArray(it, WireframeMapper) })
        put("overlays", d.overlays?.let { FieldAccessor.toJsonArray(it, WireframeMapper) })
        // Child descriptions are mapped by FrameMapper rather than WireframeMapper.
        put("subviews", d.subviews?.let { FieldAccessor.toJsonArray(it, FrameMapper) })
        put("hiddenRects", d.hiddenRects?.let { rects ->
            JSONArray(rects.map {
                // Each RectF becomes an object whose float edges are widened to doubles.
                JSONObject().put("left", it.left.toDouble()).put("top", it.top.toDouble())
                    .put("right", it.right.toDouble()).put("bottom", it.bottom.toDouble())
            })
        })
    }
}
