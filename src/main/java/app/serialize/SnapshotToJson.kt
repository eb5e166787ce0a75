package app.serialize

import app.model.Snapshot
import app.util.FieldAccessor
import org.json.JSONObject

object SnapshotToJson : (Snapshot) -> JSONObject {

    /**
     * Each scene is serialised by WindowToJson, so its keys follow that mapper.
     */
    override fun invoke(snapshot: Snapshot): JSONObject =
        JSONObject().put(
            "scenes",
            FieldAccessor.toJsonArray(snapshot.scenes, WindowToJson)
        )
}
