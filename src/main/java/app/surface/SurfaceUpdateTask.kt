/*
 * Pushes a bitmap through the renderer's window updater, either to a window with its descriptions
 * (kind 0) or to a SurfaceView (any other kind), then releases the barrier. Both paths feed shared
 * counters in BundleSaver.
 */
package app.surface

import android.view.SurfaceView
import android.view.View
import app.misc.BundleSaver
import app.state.LockBarrier

internal class SurfaceUpdateTask(
    private val callback: LockBarrier,
    private val renderer: OverlayRenderer,
    private val view: View,
    private val target: RenderItem,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val item = target as WindowItem
                // Each update is counted and its duration added to the totals.
                BundleSaver.windowUpdateCount++
                val startNs = System.nanoTime()
                try {
                    renderer.windowUpdater.updateWindow(view, item.windowDescription, item.viewDescription, item.bitmap())
                } finally {
                    // Adding the time in finally means a throwing update is still timed, but the
                    // exception skips callback.release().
                    BundleSaver.windowUpdateNanos += System.nanoTime() - startNs
                }
                callback.release()
            }
            else -> {
                val sv = view as SurfaceView
                val item = target as ViewItem
                BundleSaver.surfaceUpdateCount++
                val startNs = System.nanoTime()
                try {
                    renderer.windowUpdater.updateSurface(sv, item.bitmap())
                } finally {
                    BundleSaver.surfaceUpdateNanos += System.nanoTime() - startNs
                }
                callback.release()
            }
        }
    }
}
