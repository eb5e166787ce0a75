/*
 * Predicate that is true for a SurfaceView that SurfaceValidity.isValid rejects; any other
 * argument fails the cast.
 */
package app.surface

import android.view.SurfaceView

internal object InvalidSurfaceFilter : (Any?) -> Boolean {

    override fun invoke(arg0: Any?): Boolean {
        val surface = arg0 as SurfaceView
        return !SurfaceValidity.isValid(surface)
    }
}
