package app.surface

import android.view.SurfaceView

object SurfaceValidity {
    // The surface can be null (off-device, or before it is created).
    fun isValid(sv: SurfaceView): Boolean = sv.holder.surface?.isValid == true
}
