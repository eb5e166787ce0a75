/*
 * Reports SemanticType.MAP when the given fragment class matches any map handler's support map
 * fragment class by distanceTo, and returns null otherwise.
 */
package view.probe

import helpers.distanceTo
import app.model.SemanticType

class FragmentTypeResolver(private val receiver: ViewInspector): Function1<Class<*>, SemanticType?> {
    override fun invoke(fr: Class<*>): SemanticType? {
        for (handler in ViewInspector.mapHandlers) {
            val fragmentClass = handler.supportMapFragmentClass ?: continue
            // A result of -1 counts as no match; any other value counts as a match.
            if (fragmentClass.distanceTo(fr) != -1) return SemanticType.MAP
        }
        return null
    }
}
