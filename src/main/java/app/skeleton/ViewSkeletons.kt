package app.skeleton

import android.animation.LayoutTransition
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.geometry.RectUtils
import app.ids.ViewIds
import app.model.SemanticType
import app.model.SensitivityChecker
import app.model.Shadow
import app.model.ViewDescription
import app.model.ViewRef
import app.state.DensityUtil
import app.util.FieldAccessor
import app.views.ActivityViews
import view.probe.BaseWireframeRecorder
import app.wireframe.DrawableSkeletons
import view.probe.ExtractViewReference
import view.probe.FragmentTypeResolver
import app.wireframe.SkeletonTransitionListener
import app.wireframe.WireframeSetup
import com.remotonline.app.R
import java.util.ArrayList

/**
 * Converts a View into skeletons and a description of the view.
 */
open class ViewSkeletons {

    /**
     * Subclasses override this to name the class they convert; the base converter covers View
     * itself.
     */
    open fun getViewClass(): Class<*>? = View::class.java

    // Overridden by some handlers; nothing reads it yet.
    open fun getWeight(view: View): Int = 0

    protected fun Drawable.toViewRef(): ViewRef? = DrawableSkeletons.fromDrawable(this, null)

    /**
     * Captures the skeletons and metadata of the given view.
     */
    open fun captureView(
        root: View,
        capturesLocation: Rect,
        capturesClipped: Rect,
        scaleX: Float,
        scaleY: Float,
        callback: ExtractViewReference,
        fragmentResolver: FragmentTypeResolver
    ): ViewDescription {
        // These capacities are only starting sizes, and both lists grow as needed.
        val skeletons: java.util.ArrayList<ViewRef> =
            java.util.ArrayList(8)
        val maybeAttentionRetainers: java.util.ArrayList<ViewRef> =
            java.util.ArrayList(2)

        // Compute skeletons.
        val viewType = classifyView(root)
        // Type 1 is an exact View. Its background goes to skeletons and its foreground to the
        // retainers, so the description reports them separately.
        if (viewType == 1) {
            // For the plain View class, export its drawables directly.
            addBackgroundSkeleton(root, skeletons)
            addDrawableSkeleton(root, maybeAttentionRetainers)
            // Bounds are scaled first and then shifted by the capture's top-left corner, so the
            // offset is never scaled.
            for (skeleton in skeletons) {
                offsetSkeleton(
                    skeleton,
                    capturesLocation.left,
                    capturesLocation.top,
                    root.scaleX * scaleX,
                    root.scaleY * scaleY
                )
            }
            for (retainer in maybeAttentionRetainers) {
                offsetSkeleton(
                    retainer,
                    capturesLocation.left,
                    capturesLocation.top,
                    root.scaleX * scaleX,
                    root.scaleY * scaleY
                )
            }
            // Clipping runs after the offset because the clip rectangles are in the same space as
            // capturesLocation.
            clipSkeletons(
                skeletons,
                capturesLocation,
                capturesClipped
            )
            clipSkeletons(
                maybeAttentionRetainers,
                capturesLocation,
                capturesClipped
            )
        } else if (viewType == 2) {
            // For subclasses, record what the view draws.
            drawViewToSkeletons(
                recordingCanvas,
                root,
                capturesLocation,
                capturesClipped,
                scaleX,
                scaleY,
                skeletons
            )
        }

        // Check for layout transitions on the parent group.
        // The parent may be a ViewParent that is not a ViewGroup, as at a window root. In that
        // case no transition check runs.
        val parentGroup = root.parent as? ViewGroup
        val layoutTransition = parentGroup?.layoutTransition
        if (layoutTransition != null) {
            // Register our transition listener only once.
            var hasSkeletonListener = false
            // This is null when no listener was ever added to the transition.
            val transitionListeners: List<LayoutTransition.TransitionListener>? =
                layoutTransition.transitionListeners
            if (transitionListeners != null) {
                for (listener in transitionListeners) {
                    if (listener is SkeletonTransitionListener) {
                        hasSkeletonListener = true
                        break
                    }
                }
            }
            // Without this check, every capture would add another listener to the same transition.
            if (!hasSkeletonListener) {
                layoutTransition.addTransitionListener(SkeletonTransitionListener())
            }
        }
        return buildDescription(
            rootLocation = capturesLocation,
            viewSkeletons = skeletons,
            maybeAttentionRetainers = maybeAttentionRetainers,
            view = root
        )
    }

    private fun buildDescription(
        rootLocation: Rect,
        viewSkeletons: java.util.ArrayList<ViewRef>,
        maybeAttentionRetainers: java.util.ArrayList<ViewRef>,
        view: View
    ): ViewDescription {
        // Compute metadata.
        val viewLabel: String = ViewIds.idOf(view)
        val viewClassName: String = view.javaClass.simpleName
        val viewSemanticType = getSemanticType(view)
        val viewJavaClassName: String = view.javaClass.name
        val viewHasFocus: Boolean = view.hasFocus()
        val scrollOffset = getScrollOffset(view)
        val alpha = view.alpha
        // Empty lists are stored as null, so the description never carries an empty list.
        val savedViewSkeletons =
            if (viewSkeletons.isEmpty()) null else viewSkeletons
        val savedRetainers =
            if (maybeAttentionRetainers.isEmpty()) null else maybeAttentionRetainers
        val viewKey: String = FieldAccessor.viewKey(view)
        val noVisibleBackground: Boolean = hasNoVisibleBackground(view)
        val isSensitive: Boolean =
            sensitivityChecker?.isViewSensitive(view) ?: false
        return ViewDescription(
            viewLabel,
            viewClassName,
            rootLocation,
            viewSemanticType,
            viewJavaClassName,
            viewHasFocus,
            scrollOffset,
            alpha,
            savedViewSkeletons,
            savedRetainers,
            null,
            viewKey,
            noVisibleBackground,
            isSensitive,
            null
        )
    }

    /**
     * The class must match exactly. Any subclass, even one that adds nothing, is type 2 and is
     * drawn through the recording canvas.
     */
    open fun classifyView(view: View): Int {
        // 1 for plain View instances, 2 for subclasses.
        return if (view::class == View::class) {
            1
        } else {
            2
        }
    }

    /**
     * A foreground skeleton never gets a shadow, and a missing foreground adds nothing.
     */
    open fun addDrawableSkeleton(view: View, skeletons: java.util.ArrayList<ViewRef>) {
        val foreground: Drawable? = ActivityViews.foregroundOf(view)
        val ref = foreground?.let { DrawableSkeletons.fromDrawable(it, null) }
        FieldAccessor.addIfNotNull(skeletons, ref)
    }

    /**
     * Returns null unless the view is a scroll container or can scroll in either direction on
     * either axis.
     */
    open fun getScrollOffset(view: View): Point? {
        return if (view.isScrollContainer
            || view.canScrollVertically(1)
            || view.canScrollVertically(-1)
            || view.canScrollHorizontally(1)
            || view.canScrollHorizontally(-1)
        ) {
            Point(view.scrollX, view.scrollY)
        } else {
            null
        }
    }

    open fun addBackgroundSkeleton(view: View, skeletons: ArrayList<ViewRef>) {
        // Elevated views get a shadow on their background skeleton.
        val elevation: Float = view.elevation
        var ref: Shadow? = null
        // The threshold is inclusive. At density 2.0 it is 10px, so an elevation of exactly 10px
        // gets a shadow.
        if (elevation >= elevationThreshold) {
            ref = Shadow(2)
        }
        val background: Drawable? = view.background
        FieldAccessor.addIfNotNull(
            skeletons,
            background?.let { DrawableSkeletons.fromDrawable(it, ref) }
        )
    }

    open fun getSemanticType(view: View): SemanticType? {
        return if (view.isClickable) {
            SemanticType.BUTTON
        } else {
            null
        }
    }

    /**
     * Returns true only when neither drawable is present and visible. A visible background returns
     * false without checking the foreground.
     */
    open fun hasNoVisibleBackground(view: View): Boolean {
        val background = view.background
        if (background != null && !DrawableSkeletons.isInvisible(background)) {
            return false
        }
        val foreground = ActivityViews.foregroundOf(view)
        return foreground == null || DrawableSkeletons.isInvisible(foreground)
    }

    companion object {
        /**
         * Companion initialisers run in declaration order, so this runs before the fields below
         * are created.
         */
        init {
            WireframeSetup()
        }

        // A Canvas that records what views draw as skeletons.
        @JvmField
        val recordingCanvas = BaseWireframeRecorder()

        // A reusable Rect instance for scratch computations.
        @JvmField
        val scratchRect = Rect()

        // Elevation (5dp, in pixels) from which a background skeleton gets a shadow.
        @JvmField
        val elevationThreshold = DensityUtil.DENSITY * 5.0f

        /**
         * While this is null, buildDescription marks no view as sensitive.
         */
        @JvmField
        var sensitivityChecker: SensitivityChecker? = null

        /**
         * Clips the given skeletons in place to [clipsBounds] and [exclusions],
         * removing the ones that fall outside.
         */
        @JvmStatic
        fun clipSkeletons(
            skeletons: ArrayList<ViewRef>,
            clipsBounds: Rect,
            exclusions: Rect
        ) {
            // The loop runs backwards so that removeAt(i) does not shift entries still to be
            // visited.
            for (i in skeletons.size - 1 downTo 0) {
                val skeleton = skeletons[i]
                // Rect.intersect trims bounds in place to the overlap when it returns true, and
                // leaves them unchanged otherwise.
                if (skeleton.bounds.intersect(clipsBounds)) {
                    val isShape = ActivityViews.isShape(skeleton)
                    // Shapes are trimmed a second time, to exclusions, and are dropped if they
                    // miss it.
                    if (isShape) {
                        if (!skeleton.bounds.intersect(exclusions)) {
                            skeletons.removeAt(i)
                        }
                    } else if (Rect.intersects(skeleton.bounds, exclusions)) {
                        if (!RectUtils.isInside(skeleton.bounds, exclusions)) {
                            // A new Rect is used here, so later in-place edits of the bounds
                            // cannot change exclusions.
                            val newSkeleton = skeleton.copy(bounds = Rect(exclusions))
                            skeletons[i] = newSkeleton
                        }
                    } else {
                        skeletons.removeAt(i)
                    }
                } else {
                    skeletons.removeAt(i)
                }
            }
        }

        /**
         * Records what the view draws and adds the resulting skeletons,
         * clipped to [capturesClipped], to [skeletons].
         */
        @JvmStatic
        fun drawViewToSkeletons(
            recordingCanvas: BaseWireframeRecorder,
            view: View,
            rootLocation: Rect,
            capturesClipped: Rect,
            scaleX: Float,
            scaleY: Float,
            skeletons: MutableList<ViewRef>
        ) {
            // Skip views awaiting layout or outside the clipped area.
            if (view.isLayoutRequested) {
                // The view's bounds may not yet reflect its pending layout, so it is skipped.
                return
            }
            if (!Rect.intersects(rootLocation, capturesClipped)) {
                return
            }

            var isDraw = true
            // Once the field is known to be unreadable, isDraw stays true and every view is drawn.
            if (!ActivityViews.privateFlagsUnavailable) {
                // Read the private `mPrivateFlags` field to know whether the view was drawn.
                val previousResult: Boolean = view.getTag(R.id.sl_tag_is_drawn) as? Boolean == true
                if (!previousResult) {
                    val privateFlags: Int? = runCatching {
                        FieldAccessor.getField(view, "mPrivateFlags") as Int?
                    }.getOrNull()
                    if (privateFlags == null) {
                        // Could not access the field, skip this check from now on.
                        ActivityViews.privateFlagsUnavailable = true
                        isDraw = true
                    } else {
                        // (1 shl 5) is 32; flags of 0x21 give 32, which is greater than 0, so the
                        // view counts as drawn.
                        isDraw = (privateFlags and (1 shl 5)) > 0
                        if (isDraw) {
                            view.setTag(R.id.sl_tag_is_drawn, true)
                        }
                    }
                }
            }
            if (!isDraw) {
                return
            }

            // This counts the attempt before drawing, so it also counts draws that throw.
            ActivityViews.drawnViewCount++
            val startWorkersSkeletons = ActivityViews.recordedSkeletonCount
            val start = System.nanoTime()
            val emitted = try {
                // Record view to canvas.
                scratchRect.set(rootLocation)
                scratchRect.offset(
                    -rootLocation.left,
                    -rootLocation.top
                )
                // The save and restore pair keeps the shared canvas from carrying this view's
                // transform and clip into the next draw.
                val saved = recordingCanvas.saveState()
                recordingCanvas.translate(
                    rootLocation.left.toFloat(),
                    rootLocation.top.toFloat()
                )
                recordingCanvas.scale(view.scaleX * scaleX, view.scaleY * scaleY)
                recordingCanvas.clipRect(scratchRect)
                try {
                    view.draw(recordingCanvas)
                } finally {
                    recordingCanvas.restoreState(saved)
                }

                // Keep the recorded skeletons that fall in the clipped area.
                val size = recordingCanvas.recordedSkeletons().size
                for (i in 0 until size) {
                    var skeleton = recordingCanvas.recordedSkeletons()[i] as ViewRef
                    val isShape = ActivityViews.isShape(skeleton)
                    val bounds = skeleton.bounds
                    if (isShape) {
                        // Shapes are trimmed in place to capturesClipped and are kept only if they
                        // overlap it.
                        if (bounds.intersect(capturesClipped)) {
                            FieldAccessor.addIfNotNull(skeletons, skeleton)
                        }
                    } else if (Rect.intersects(bounds, capturesClipped)) {
                        // Non-shape skeletons that overlap without being fully inside take
                        // capturesClipped as their bounds.
                        if (!RectUtils.isInside(bounds, capturesClipped)) {
                            skeleton = skeleton.copy(bounds = capturesClipped)
                        }
                        FieldAccessor.addIfNotNull(skeletons, skeleton)
                    }
                }
                // This counts every recorded skeleton, including those the clip dropped.
                recordingCanvas.recordedSkeletons().size
            } finally {
                // The clear makes the next view start from an empty recording, even after a draw
                // that throws. Draw time is added then too, but recordedSkeletonCount is updated
                // only after a successful draw.
                recordingCanvas.recordedSkeletons().clear()
                val duration = System.nanoTime() - start
                ActivityViews.drawTimeNanos += duration.toFloat()
            }
            ActivityViews.recordedSkeletonCount = startWorkersSkeletons + emitted
        }

        /**
         * Scales and offsets the skeleton's bounds in place.
         */
        @JvmStatic
        fun offsetSkeleton(
            skeleton: ViewRef,
            offsetX: Int,
            offsetY: Int,
            scaleX: Float,
            scaleY: Float
        ) {
            // Scaling comes before the offset. Bounds (0,0,10,10) with scale 2 and offset (100,50)
            // become (100,50,120,70).
            val bounds = skeleton.bounds
            RectUtils.scale(bounds, scaleX, scaleY)
            bounds.offset(offsetX, offsetY)
        }
    }
}
