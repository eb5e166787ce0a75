/*
 * Observes a layer list through a DirtyLayersObserver and exposes the observer's dirty-layer list.
 * Starting observation marks every current layer dirty, and stopping clears them.
 */
package view.probe

import app.state.ObservableList

internal class DirtyLayersTracker(private val layers: ArrayList<Any?>) : ObservableList(layers, DirtyLayersObserver())
{
    fun startObserving()
    {
        (listener as DirtyLayersObserver).observing = true
        listener.dirtyLayers.addAll(layers)
    }

    fun stopObserving()
    {
        (listener as DirtyLayersObserver).observing = false
        listener.dirtyLayers.clear()
    }

    fun getDirtyLayers(): ArrayList<Any?>
    {
        return (listener as DirtyLayersObserver).dirtyLayers
    }

    fun getLayers(): List<Any?>
    {
        return layers
    }
}
