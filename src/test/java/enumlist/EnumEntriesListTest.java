/*
 * Tests EnumEntriesList as a List over an enum's values array: lookup by position, indexOf,
 * membership, and copying into another list.
 */
package enumlist;

import static org.junit.Assert.*;

import app.state.Edge;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class EnumEntriesListTest {
    @Test public void entriesByOrdinal() {
        EnumEntriesList list = new EnumEntriesList(Edge.values());
        assertEquals(2, list.size());
        assertSame(Edge.END, list.get(1));
        assertEquals(1, list.indexOf(Edge.END));
        assertTrue(list.contains(Edge.START));
        assertEquals(Arrays.asList(Edge.START, Edge.END), new ArrayList(list));
    }

    @Test public void foreignOrOutOfRangeRefused() {
        EnumEntriesList list = new EnumEntriesList(Edge.values());
        // Reading past the end throws, and the message gives both the index and the size.
        assertEquals("index: 2, size: 2", assertThrows(IndexOutOfBoundsException.class, () -> list.get(2)).getMessage());
        // A constant from another enum, or a String spelling a constant's name, is not a member,
        // and indexOf returns -1 for a foreign constant.
        assertFalse(list.contains(Thread.State.NEW));
        assertFalse(list.contains("START"));
        assertEquals(-1, list.indexOf(Thread.State.TERMINATED));
    }
}
