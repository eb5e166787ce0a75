/*
 * Tests FileStorage's text read and write against a temporary folder, checking each outcome
 * through the "Storage" log tag. Also checks the content-based equals, hashCode and toString of
 * the typed stored values.
 */
package storage;

import static org.junit.Assert.*;

import app.state.StoredValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listeners.ListChangeListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final FileStorage storage = new FileStorage(new ListChangeListener());

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Storage")) {
            // Only the text before the first colon is kept, so per-file detail in a message does
            // not affect the comparison.
            messages.add(item.msg.replaceAll(":.*", ""));
        }
        return messages;
    }

    @Test public void writeAppendAndReadBack() {
        File file = new File(tmp.getRoot(), "s.txt");
        assertTrue(storage.writeText(file, "ab", false));
        assertTrue(storage.writeText(file, "c", true));
        assertEquals("abc", storage.readText(file));
        // The plain write logs a write, the append logs a read and then a write, and readText logs
        // a read.
        assertEquals(List.of("writeBytes() succeeded", "readBytes() succeeded", "writeBytes() succeeded", "readBytes() succeeded"), logs());
    }

    @Test public void missingFileOrDirectoryFailsWithoutThrowing() {
        File missing = new File(tmp.getRoot(), "none.txt");
        // A missing file reads as null, with a logged failure and no exception.
        assertNull(storage.readText(missing));
        // Appending reads first, so nothing is written
        assertFalse(storage.writeText(missing, "x", true));
        assertFalse(missing.exists());
        // Writing into a directory that does not exist returns false rather than creating it.
        assertFalse(storage.writeBytes(new File(tmp.getRoot(), "no/such.txt"), new byte[] {1}));
        // The three failures come from readText, the append's read, and writeBytes.
        assertEquals(List.of("readBytes() failed", "readBytes() failed", "writeBytes() failed"), logs());
    }

    @Test public void typedValuesCompareByContent() {
        assertEquals(new StringValue("a"), new StringValue("a"));
        assertEquals(new StringMapValue(Map.of("k", "v")), new StringMapValue(Map.of("k", "v")));
        // NaN equals NaN, but 0.0 and -0.0 differ, which matches comparing float bit patterns.
        assertEquals(new FloatValue(Float.NaN), new FloatValue(Float.NaN));
        assertNotEquals(new FloatValue(0.0f), new FloatValue(-0.0f));
        // With 1L << 32, the high word is 1 and the low word is 0, so XOR-folding them gives 1.
        assertEquals(1, new LongValue(1L << 32).hashCode());
        assertEquals(1, new BooleanValue(true).hashCode());
        // toString takes the form ClassName(value=...).
        assertEquals("IntValue(value=3)", new IntValue(3).toString());
        assertEquals("StringValue(value=a)", new StringValue("a").toString());
        assertTrue(new BooleanValue(false) instanceof StoredValue);
    }
}
