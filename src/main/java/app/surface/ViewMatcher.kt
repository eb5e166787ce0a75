/*
 * Tests by identity whether an item refers to the given view, reading a TrackedView's viewRef for
 * kinds 0 and 1 and a WindowItem's view otherwise.
 */
package app.surface

import android.view.View

internal class ViewMatcher(
    private val view: View,
    private val kind: Int,
) : (Any?) -> Boolean {

    override fun invoke(arg0: Any?): Boolean {
        when (kind) {
            0, 1 -> return (arg0 as TrackedView).viewRef.get() === view
            else -> {
                val item = arg0 as WindowItem
                return item.view() === view
            }
        }
    }
}
