/*
 * Checks that ObservableJsonMap reports puts and removes to its listeners and writes its JSON with
 * or without tombstones for removed names.
 */
package app.state;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObservableJsonMapTest {
    private final List<String> events = new ArrayList<>();

    /**
     * The flag selects whether a removed name stays as a null entry; the listener logs each
     * callback with the entry's text form.
     */
    private ObservableJsonMap map(boolean tombstones) {
        ObservableJsonMap map = new ObservableJsonMap(tombstones);
        map.listeners.add(new CacheListener() {
            @Override public void onPut(String name, StoredValue entry) {
                events.add("put " + name + " " + entry);
            }

            @Override public void onRemove(String name, StoredValue entry) {
                events.add("remove " + name + " " + entry);
            }

            @Override public void onClear() {
                events.add("clear");
            }
        });
        return map;
    }

    @Test public void putsAndRemovesWrittenAsJson() throws Exception {
        ObservableJsonMap map = map(true);
        map.put("a", "1");
        // Putting null under an absent name fires nothing and adds no entry.
        map.put("b", null);
        map.remove("a");
        assertEquals(List.of("put a StringValue(value=1)", "remove a StringValue(value=1)"), events);
        // With tombstones, the removed name a stays in the JSON as null.
        assertEquals("{\"a\":null}", map.toJson().toString());
        ObservableJsonMap plain = map(false);
        plain.put("a", "1");
        plain.remove("a");
        assertEquals("{}", plain.toJson().toString());
    }

    @Test public void nullPutRemovesAndAbsentNameFiresNothing() throws Exception {
        ObservableJsonMap map = map(false);
        map.put("a", "1");
        // A null put on an existing name acts as a removal and fires remove.
        map.put("a", null);
        map.remove("a");
        map.remove("never");
        assertEquals(List.of("put a StringValue(value=1)", "remove a StringValue(value=1)"), events);
        // A tombstone is an entry: removing it again reports it
        ObservableJsonMap kept = map(true);
        kept.put("b", "2");
        kept.remove("b");
        events.clear();
        kept.remove("b");
        // The tombstone is reported as NullValue and is still written as null afterwards.
        assertEquals(List.of("remove b NullValue"), events);
        assertEquals("{\"b\":null}", kept.toJson().toString());
    }
}
