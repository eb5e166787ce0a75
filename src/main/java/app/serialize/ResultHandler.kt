package app.serialize

import app.model.SceneWindow
import app.model.ViewDescription
import app.state.ViewCollector
import app.views.ActivityViews
import coroutines.UndeliveredElements.callUndeliveredElementCatchingException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class ResultHandler(
    private val state: Any?,
    private val input: Any?,
    private val output: Any?,
    private val mode: Int
) : Function1<Any, Unit> {
    /**
     * Mode 0 expects a map, a SceneWindow and a ViewCollector; other modes expect a Throwable
     * result and a function as state. Arguments of other types fail with ClassCastException.
     */
    @OptIn(InternalCoroutinesApi::class) // for handleCoroutineException
    override fun invoke(result: Any) {
        when (this.mode) {
            0 -> {
                val description = result as ViewDescription
                // Only sensitive views get an entry. A later view with the same key replaces the
                // earlier one.
                if (description.isSensitive) {
                    val map = this.state as HashMap<String, Any?>
                    val window = this.input as SceneWindow
                    val collector = this.output as ViewCollector
                    val children = window.subviews
                    val key = description.viewKey
                    val collection: Iterable<*> = if (children == null) {
                        emptyList<Any?>()
                    } else {
                        // The same collector serves every call, so it is emptied before
                        // collecting.
                        collector.items.clear()
                        ActivityViews.collectInto(window.subviews, key, collector)
                        collector.applyBounds(window.rect)
                        collector.items
                    }
                    map.put(key, collection.toList())
                }

            }
            else -> {
                result as Throwable
                val callback = this.state as (Any?) -> Any?
                val context = this.output as CoroutineContext
                val exception = callUndeliveredElementCatchingException(callback, this.input, null)

                // Nothing is reported when the call returns null.
                if (exception != null) {
                    handleCoroutineException(
                        context,
                        exception
                    )
                }

            }


        }

    }

}
