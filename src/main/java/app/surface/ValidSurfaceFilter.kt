/*
 * Predicate that is true for a SurfaceView that SurfaceValidity.isValid accepts, the inverse of
 * InvalidSurfaceFilter.
 */
package app.surface

import android.view.SurfaceView

internal object ValidSurfaceFilter : (Any?) -> Boolean {

    override fun invoke(arg0: Any?): Boolean {
        val surface = arg0 as SurfaceView
        return SurfaceValidity.isValid(surface)
    }
}
