/*
 * Told by ObservableList of each element added to or removed from it.
 */
package app.state;

public interface ListChangeListener {
    void onAdded(Object obj);
    void onRemoved(Object obj);
}
