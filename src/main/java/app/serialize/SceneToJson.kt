package app.serialize

import app.model.SceneWindow
import app.util.FieldAccessor
import view.probe.FrameMapper
import view.probe.WireframeMapper
import org.json.JSONObject

object SceneToJson : (SceneWindow) -> JSONObject {

    /**
     * A null skeleton or subview list makes put remove the key, so absent lists are omitted
     * instead of written as empty arrays.
     */
    override fun invoke(scene: SceneWindow): JSONObject =
        JSONObject()
            .put("id", scene.id)
            .put("rect", FieldAccessor.toJson(scene.rect))
            .put(
                "skeletons",
                scene.skeletons?.let { FieldAccessor.toJsonArray(it, WireframeMapper) }
            )
            .put(
                "subviews",
                scene.subviews?.let { FieldAccessor.toJsonArray(it, FrameMapper) }
            )
}
