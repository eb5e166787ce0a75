package app.surface

import android.graphics.Bitmap
import android.view.View
import app.model.SceneWindow
import app.model.ViewDescription

/** A window's root view with its bitmap and the surfaces inside it. */
class WindowItem(
    view: View,
    viewDescription: ViewDescription,
    val windowDescription: SceneWindow,
    val items: List<ViewItem>,
    private val bitmap: Bitmap
) : RenderItem(view, viewDescription) {
    override fun bitmap(): Bitmap = bitmap
}
