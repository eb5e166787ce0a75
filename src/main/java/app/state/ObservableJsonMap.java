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

/**
 * String-valued map that tells listeners about puts and removes and can write itself out as a
 * JSONObject.
 */
public final class ObservableJsonMap {
    public final boolean retainTombstones;
    public final ConcurrentHashMap<String, StoredValue> map;
    public final List<CacheListener> listeners;

    /**
     * When z is true, removed names are kept as NullValue entries instead of disappearing.
     */
    public ObservableJsonMap(boolean z) {
        this.retainTombstones = z;
        this.map = new ConcurrentHashMap<>();
        List<CacheListener> synchronizedList = Collections.synchronizedList(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(mutableListOf())");
        this.listeners = synchronizedList;
    }

    public final void put(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        // A null value means removal, so put never stores a null.
        if (str2 == null) {
            remove(str);
        } else {
            StoredValue stringValue = new StringValue(str2);
            // Listeners run after the map is updated, so they already see the new value there.
            this.map.put(str, stringValue);
            Iterator<CacheListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onPut(str, stringValue);
            }
        }
    }

    public final void remove(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // Only an existing non-null entry is removed, so an absent name fires nothing. A NullValue
        // marker is non-null, so removing it again notifies listeners with that marker.
        StoredValue storedValue = this.map.get(str);
        if (this.map.containsKey(str) && storedValue != null) {
            this.map.remove(str);
            Iterator<CacheListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onRemove(str, storedValue);
            }
            // Keeps a null marker so the removal shows up in the JSON output.
            if (this.retainTombstones) {
                this.map.put(str, NullValue.INSTANCE);
            }
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // Only NullValue and StringValue entries are written; any other StoredValue kind is
        // skipped. Key order follows the map's iteration order.
        for (Map.Entry<String, StoredValue> entry : this.map.entrySet()) {
            StoredValue value = entry.getValue();
            Object o;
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
