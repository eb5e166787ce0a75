package app.wireframe

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/** Marks a layout transition as seen by the capture; nothing reads the transition state. */
class SkeletonTransitionListener : LayoutTransition.TransitionListener {
    override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
    }

    override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
    }
}
