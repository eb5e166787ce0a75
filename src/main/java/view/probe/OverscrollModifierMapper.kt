/*
 * For a modifier element of the overscroll class, reads its overscrollEffect field and applies it
 * through OverscrollHost when that field is present.
 */
package view.probe

import android.content.Context
import androidx.compose.ui.Modifier
import helpers.getFieldValue

class OverscrollModifierMapper(private val owner: OverscrollHost, private val context: Context): Function1<Modifier.Element, Boolean> {
    override fun invoke(e: Modifier.Element): Boolean {
        if (e::class.java == OverscrollHost.overscrollClass) {
            val effect = e.getFieldValue("overscrollEffect")
            if (effect != null) OverscrollHost.applyEffect(owner, context, effect)
        }
        // Returns true for every element, whether or not it matched.
        return true
    }
}
