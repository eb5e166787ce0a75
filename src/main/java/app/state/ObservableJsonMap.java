/*
 * Keeps named stored values in a concurrent map, tells every registered CacheListener of each put
 * and removal, and writes the map out as a JSONObject. A put with a null value is handled as a
 * removal. When retainTombstones is set, a removed name is replaced by NullValue, so toJson emits
 * it as JSON null.
 */
package app.state;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import storage.StringValue;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObservableJsonMap {
    public final boolean retainTombstones;
    /**
     * ConcurrentHashMap rejects null values, so get returning null means the name is absent.
     */
    public final ConcurrentHashMap<String, StoredValue> map;
    /**
     * The synchronized wrapper guards adding and removing listeners across threads.
     */
    public final List<CacheListener> listeners;

    /**
     * When retainTombstones is set, removed names stay as NullValue entries.
     */
    public ObservableJsonMap(boolean retainTombstones) {
        this.retainTombstones = retainTombstones;
        this.map = new ConcurrentHashMap<>();
        List<CacheListener> synchronizedList = Collections.synchronizedList(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(mutableListOf())");
        this.listeners = synchronizedList;
    }

    public final void put(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (value == null) {
            remove(name);
        } else {
            StoredValue stringValue = new StringValue(value);
            // The map is updated before listeners run, so a listener that reads it sees the new
            // value.
            this.map.put(name, stringValue);
            Iterator<CacheListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onPut(name, stringValue);
            }
        }
    }

    public final void remove(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        StoredValue storedValue = this.map.get(name);
        // An absent name reports nothing and leaves no tombstone. Removing a name that already
        // holds a tombstone reports NullValue to listeners and then puts the tombstone back.
        if (this.map.containsKey(name) && storedValue != null) {
            this.map.remove(name);
            // Listeners run while the name is missing from the map, before any tombstone goes in.
            Iterator<CacheListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onRemove(name, storedValue);
            }
            // Keeps a null marker so the removal shows up in the JSON output.
            if (this.retainTombstones) {
                this.map.put(name, NullValue.INSTANCE);
            }
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // Iteration over a concurrent map is weakly consistent, so puts made meanwhile may or may
        // not appear.
        for (Map.Entry<String, StoredValue> entry : this.map.entrySet()) {
            StoredValue value = entry.getValue();
            Object o;
            // Example: a holding "x" and b holding a tombstone give {"a":"x","b":null}; stored
            // values of any other type are left out.
            if (value instanceof NullValue) {
                o = JSONObject.NULL;
            } else if (value instanceof StringValue) {
                o = ((StringValue) value).value;
            } else {
                continue;
            }
            object.put(entry.getKey(), o);
        }
        return object;
    }
}
