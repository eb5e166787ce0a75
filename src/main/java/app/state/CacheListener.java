/*
 * Told by ObservableJsonMap of each stored or removed named value.
 */
package app.state;

public interface CacheListener {
    void onPut(String name, StoredValue entry);
    void onRemove(String name, StoredValue entry);
    void onClear();
}
