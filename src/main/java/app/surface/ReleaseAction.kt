/*
 * Runs one of two renderer tasks by kind. Kind 0 releases and clears every item, recycles and
 * drops the bitmap, and marks the renderer released. Any other kind draws the renderer and returns
 * false if drawing runs out of memory.
 */
package app.surface

internal class ReleaseAction(
    private val renderer: OverlayRenderer,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                for (item in renderer.items) item.release()
                renderer.items.clear()
                renderer.bitmap?.let { BitmapRecycler.recycle(it) }
                renderer.bitmap = null
                renderer.released = true
                return Unit
            }
            else -> {
                return try {
                    OverlayRenderer.draw(renderer)
                    true
                } catch (e: OutOfMemoryError) {
                    false
                }
            }
        }
    }
}
