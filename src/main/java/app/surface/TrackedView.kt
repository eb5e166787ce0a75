package app.surface

import android.view.View
import java.lang.ref.WeakReference

/** A view followed without keeping it alive. */
open class TrackedView(view: View) {
    val viewRef: WeakReference<View> = WeakReference(view)
}
