/*
 * Tests ParcelWriter's field framing. startField writes a header for a numbered field, and
 * seekToField on a fresh reader moves the parcel to a field's payload. A child reader shares the
 * parent's caches.
 */
package parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    // Fields 1 (42) and 2 ("x"), then the header of field 3 closes field 2.
    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.startField(1);
        parcel.writeInt(42);
        writer.startField(2);
        parcel.writeString("x");
        writer.startField(3);
        // Rewinding lets a new reader start at the first header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fieldsAreFoundByTheirIds() {
        Parcel parcel = written();
        ParcelWriter reader = new ParcelWriter(parcel);
        // After field 1's int is read, a seek to field 2 continues forward from there.
        assertTrue(reader.seekToField(1));
        assertEquals(42, parcel.readInt());
        assertTrue(reader.seekToField(2));
        assertEquals("x", parcel.readString());
        // The child shares the three caches by reference, and its prefix is two spaces.
        ParcelWriter child = reader.createChild();
        assertSame(reader.readCache, child.readCache);
        assertSame(reader.writeCache, child.writeCache);
        assertSame(reader.parcelCache, child.parcelCache);
        assertEquals("  ", child.prefix);
        parcel.recycle();
    }

    @Test
    public void absentOrPassedFieldsAreNotFound() throws Exception {
        Parcel parcel = written();
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.seekToField(2));
        // Field 1 lies behind the current position, so the seek fails rather than rewinding.
        assertFalse(reader.seekToField(1));
        // Past the open last field: on a pool thread, since that seek once looped for ever
        assertFalse(CompletableFuture.supplyAsync(() -> reader.seekToField(10)).get(10, TimeUnit.SECONDS));
        parcel.recycle();
    }

    @Test
    public void idsCompareAsNumbers() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        // Field 9 has no payload, because field 10's header follows it at once.
        writer.startField(9);
        writer.startField(10);
        parcel.writeInt(7);
        writer.startField(11);
        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        // Compared as text, 10 would sort before 9. The seek to 10 must still find it straight
        // after 9 and land on its int 7.
        assertTrue(reader.seekToField(9));
        assertTrue(reader.seekToField(10));
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }
}
