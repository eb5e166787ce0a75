package app.model

import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import monitor.TransferMonitor

/**
 * What one captured view looks like: where it is, its skeletons and its children. The first 15
 * parameters are filled by position in ViewSkeletons.buildDescription.
 */
data class ViewDescription(
    val id: String,
    val name: String,
    // Mutable: surface actions shift it in place.
    val rect: Rect,
    val type: SemanticType?,
    val className: String,
    val hasFocus: Boolean,
    val scrollOffset: Point?,
    val alpha: Float,
    // Background and recorded skeletons.
    val refs: List<ViewRef>?,
    // Foreground skeletons.
    val overlays: List<ViewRef>?,
    val subviews: List<ViewDescription>?,
    val viewKey: String,
    val hasNoVisibleBackground: Boolean,
    val isSensitive: Boolean,
    // Hidden page rects of a WebView, filled when its script answers.
    val hiddenRects: List<RectF>?,
    // Pending script result; perform() waits for it.
    val transferMonitor: TransferMonitor? = null
)
