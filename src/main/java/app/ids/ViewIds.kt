package app.ids

import android.content.res.Resources
import android.view.View

object ViewIds {
    /** The resource entry name of the view's id, the number when it has no name, "" without an id. */
    @JvmStatic
    fun idOf(view: View): String {
        if (view.id == View.NO_ID) return ""
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            view.id.toString()
        }
    }
}
