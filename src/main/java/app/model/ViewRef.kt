package app.model

import android.graphics.Rect

/**
 * One skeleton: a recorded shape, text, image or drawable. Callers change bounds in place.
 */
data class ViewRef(val bounds: Rect, val kind: Kind, val style: Style, val shadow: Shadow? = null) {
    // The ARGB colours the skeleton was drawn with.
    data class Style(val colors: List<Int>)

    enum class Kind { SHAPE, TEXT, IMAGE, DRAWABLE }
}
