package view.probe

import android.graphics.Point

/** The offset by which a description is shifted. */
class ScrollOffset(val point: Point)
