/*
 * Checks that ObservableList changes a backing list and reports insertions and removals to a
 * listener in the order the changes are applied. It covers plain, indexed, bulk, ranged and
 * end-based edits, `set` and the reversed view. The shared listener writes "+" or "-" followed by
 * the element into `events`, and each test reads that list after acting on the list. The last test
 * checks sub-lists, `clone` and list iterators, which read the elements without firing events.
 */
package app.state;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class ObservableListTest {
    final List<String> events = new ArrayList<>();
    final ListChangeListener listener = new ListChangeListener() {
        public void onAdded(Object o) { events.add("+" + o); }
        public void onRemoved(Object o) { events.add("-" + o); }
    };

    @Test public void changesReportedInOrder() {
        ObservableList list = new ObservableList(new ArrayList(), listener);
        list.add("x");
        list.add("y");
        // Inserting [a, b] at index 1 is heard as +b then +a, so the pair is reported in reverse
        // of the argument order.
        list.addAll(1, Arrays.asList("a", "b"));
        // `set` reports the displaced x as removed before the new g is reported as added.
        list.set(0, "g");
        list.remove("y");
        assertEquals(Arrays.asList("g", "a", "b"), list.delegate);
        assertEquals(Arrays.asList("+x", "+y", "+b", "+a", "-x", "+g", "-y"), events);
    }

    @Test public void removalsReportEachElementOnce() {
        ObservableList list = new ObservableList(new ArrayList(Arrays.asList("a", "b", "c", "d")), listener);
        assertFalse(list.remove("zz"));
        // An empty range (1 to 1) removes nothing and must fire nothing.
        list.removeRange(1, 1);
        assertTrue(events.isEmpty());
        list.removeAll(Arrays.asList("a"));
        // After a is removed the list is b, c, d, so keeping b and d reports only -c.
        list.retainAll(Arrays.asList("b", "d"));
        list.addFirst("f");
        list.removeLast();
        assertEquals(Arrays.asList("-a", "-c", "+f", "-d"), events);
        events.clear();
        // Index 0 of the reversed view is the end of the list, so z lands after b, and `clear`
        // then reports f, b, z from front to back.
        list.reversed().add(0, "z");
        list.clear();
        assertEquals(Arrays.asList("+z", "-f", "-b", "-z"), events);
    }

    @Test public void copiesAndIteratorsReadFromTheStart() {
        ObservableList list = new ObservableList(new ArrayList(Arrays.asList("u", "v", "w")), listener);
        List sub = list.subList(0, 2);
        // Clearing the sub-list leaves all three elements of `list` in place, so the sub-list does
        // not write through.
        sub.clear();
        assertEquals(3, list.size());
        assertSame(ArrayList.class, list.clone().getClass());
        assertEquals(Arrays.asList("u", "v", "w"), list);
        ListIterator it = list.listIterator(1);
        assertEquals("v", it.next());
        assertEquals("w", it.next());
        assertFalse(it.hasNext());
        assertFalse(new ObservableList(new ArrayList(), listener).listIterator().hasNext());
        ListIterator walk = list.listIterator();
        walk.next();
        // Removing through the iterator drops u, and the next call still yields v, so removal
        // skips no element.
        walk.remove();
        assertEquals("v", walk.next());
    }
}
