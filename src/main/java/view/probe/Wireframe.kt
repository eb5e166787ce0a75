/*
 * Fills this JSONObject from a ViewRef with its kind name, bounds, colors and shadow level; a
 * missing shadow omits the key.
 */
package view.probe

import app.model.ViewRef
import app.util.FieldAccessor
import org.json.JSONArray
import org.json.JSONObject

/** The JSON form of one skeleton. */
class Wireframe(ref: ViewRef) : JSONObject() {
    init {
        put("type", ref.kind.name)
        put("rect", FieldAccessor.toJson(ref.bounds))
        put("colors", JSONArray(ref.style.colors))
        put("shadow", ref.shadow?.level)
    }
}
