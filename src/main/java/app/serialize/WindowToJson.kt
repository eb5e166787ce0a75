package app.serialize

import app.model.Scene
import app.util.FieldAccessor
import org.json.JSONObject

object WindowToJson : (Scene) -> JSONObject {

    override fun invoke(window: Scene): JSONObject =
        JSONObject()
            .put("id", window.id)
            .put("time", window.time)
            .put("rect", FieldAccessor.toJson(window.rect))
            .put(
                "orientation",
                if (window.orientation != 0) {
                    // Codes 1–4 map to 0–3, and any other code throws.
                    when (window.orientation) {
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        4 -> 3
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
            )
            .put(
                "type",
                when (window.type) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            .put(
                "windows",
                FieldAccessor.toJsonArray(window.windows, SceneToJson)
            )
}
