package app.model

import android.graphics.Rect

/** One captured screen. orientation 0 is none, 1-4 are the four orientations; type is 1-3. */
data class Scene(val id: String, val time: Long, val rect: Rect, val orientation: Int, val type: Int, val windows: List<SceneWindow>)
