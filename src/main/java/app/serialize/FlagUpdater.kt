package app.serialize

import app.model.ViewDescription
import kotlin.jvm.internal.Ref

class FlagUpdater(
    private val flag: Ref.BooleanRef,
    private val mode: Int
) : (ViewDescription) -> Unit {
    /**
     * Mode 0 only ever clears the flag, and other modes only ever set it, so the caller chooses
     * the starting value.
     */
    override fun invoke(it: ViewDescription) {
        when (this.mode) {
            0 -> {
                if (!it.hasNoVisibleBackground) {
                    this.flag.element = false
                }

            }
            else -> {
                val v = it.transferMonitor
                if (v != null) {
                    v.perform()
                    this.flag.element = true
                }

            }

        }

    }
}
