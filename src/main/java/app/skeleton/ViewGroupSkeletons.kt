package app.skeleton

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.model.ViewDescription
import app.model.ViewRef
import view.probe.ExtractViewReference
import view.probe.FragmentTypeResolver

/**
 * Converts a ViewGroup: its own drawables as skeletons and each visible child, through the
 * callback, as a subview.
 */
open class ViewGroupSkeletons : ViewSkeletons() {

    override fun getViewClass(): Class<*>? = ViewGroup::class.java

    /**
     * A group exports only its own background and foreground. Drawing it through the recording
     * canvas would record its children a second time.
     */
    override fun classifyView(view: View): Int = 1

    /** Extra skeletons a group kind adds to its own; the base adds none. */
    open fun collectItems(view: View, items: ArrayList<ViewRef>) {
    }

    open fun isScrollable(view: View): Boolean =
        view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)

    override fun captureView(
        root: View,
        capturesLocation: Rect,
        capturesClipped: Rect,
        scaleX: Float,
        scaleY: Float,
        callback: ExtractViewReference,
        fragmentResolver: FragmentTypeResolver
    ): ViewDescription {
        val d = super.captureView(root, capturesLocation, capturesClipped, scaleX, scaleY, callback, fragmentResolver)
        // Extra items are placed and clipped like the group's own skeletons.
        val extra = ArrayList<ViewRef>()
        collectItems(root, extra)
        for (item in extra) {
            offsetSkeleton(item, capturesLocation.left, capturesLocation.top, root.scaleX * scaleX, root.scaleY * scaleY)
        }
        clipSkeletons(extra, capturesLocation, capturesClipped)
        val refs = if (extra.isEmpty()) d.refs else (d.refs ?: emptyList()) + extra
        val group = root as ViewGroup
        val s = scaleX * root.scaleX
        val sy = scaleY * root.scaleY
        val childClip = Rect(capturesClipped)
        if (group.clipChildren && !childClip.intersect(capturesLocation)) childClip.setEmpty()
        val subviews = ArrayList<ViewDescription>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            val left = capturesLocation.left + ((child.left + child.translationX - root.scrollX) * s).toInt()
            val top = capturesLocation.top + ((child.top + child.translationY - root.scrollY) * sy).toInt()
            val childRect = Rect(left, top,
                left + (child.width * child.scaleX * s).toInt(), top + (child.height * child.scaleY * sy).toInt())
            if (!Rect.intersects(childRect, childClip)) continue
            subviews.add(callback(child, childRect, Rect(childClip), s, sy))
        }
        return d.copy(refs = refs, subviews = if (subviews.isEmpty()) null else subviews)
    }
}
