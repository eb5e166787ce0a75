package view.probe

import app.state.ListChangeListener

/** Collects the layers added while observing; removed layers leave the dirty list. */
class DirtyLayersObserver : ListChangeListener {
    @JvmField
    var observing: Boolean = false

    @JvmField
    val dirtyLayers: ArrayList<Any?> = ArrayList()

    override fun onAdded(obj: Any?) {
        if (observing) dirtyLayers.add(obj)
    }

    override fun onRemoved(obj: Any?) {
        dirtyLayers.remove(obj)
    }
}
