package app.model

import android.graphics.Rect

/** One window of a scene with its skeletons and top-level views. */
data class SceneWindow(val id: String, val rect: Rect, val skeletons: List<ViewRef>?, val subviews: List<ViewDescription>?)
