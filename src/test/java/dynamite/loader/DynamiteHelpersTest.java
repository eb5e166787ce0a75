/*
 * Tests static helpers of the dynamite loader package. CryptoFactory's index checks are exercised,
 * along with the JCA object kind it returns for an algorithm name. DynamiteUtils is checked for
 * sorted insertion, JSON arrays, its shared counter, callback detaching, its feature table, and
 * the loader thread it creates lazily.
 */
package dynamite.loader;

import static org.junit.Assert.*;

import callbacks.Callback;
import core.CallbackHost;

import java.security.*;
import java.util.*;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteHelpersTest {
    @Test public void indexChecksAndCryptoKinds() throws Exception {
        // When the first argument is above the second, the call throws IllegalArgumentException.
        // When the second is above the third, it throws IndexOutOfBoundsException.
        assertThrows(IllegalArgumentException.class, () -> CryptoFactory.checkRangeIndexes(4, 2, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> CryptoFactory.checkRangeIndexes(2, 4, 3));
        // A position equal to the size (3 of 3) passes, and one past it (4) throws.
        CryptoFactory.checkPositionIndex(3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> CryptoFactory.checkPositionIndex(4, 3));
        // In these cases the kind of object follows the algorithm name: a cipher transformation
        // gives a Cipher, a digest name a MessageDigest, and a signature name a Signature.
        assertTrue(new CryptoFactory(10).createCryptoInstance("AES/CBC/PKCS7Padding", null) instanceof Cipher);
        assertTrue(new CryptoFactory(15).createCryptoInstance("SHA-256", null) instanceof MessageDigest);
        assertTrue(new CryptoFactory().createCryptoInstance("SHA256withRSA", null) instanceof Signature);
        // An unknown name surfaces as NoSuchAlgorithmException rather than a null.
        assertThrows(NoSuchAlgorithmException.class, () -> new CryptoFactory(15).createCryptoInstance("NO-SUCH", null));
    }

    @Test public void dynamiteHelpers() {
        Comparator byValue = (a, b) -> Integer.compare((Integer) a, (Integer) b);
        ArrayList list = new ArrayList(Arrays.asList(1, 3, 5));
        // 4 lands between 3 and 5.
        DynamiteUtils.insertSorted(list, 4, byValue);
        assertEquals(Arrays.asList(1, 3, 4, 5), list);
        Integer equal = 1000;
        ArrayList same = new ArrayList(Arrays.asList(1000));
        // 1000 lies outside Integer's small-value cache, so the two objects are distinct.
        // assertSame shows the equal element goes after the existing one, at index 1.
        DynamiteUtils.insertSorted(same, equal, byValue);
        assertSame(equal, same.get(1));
        ArrayList empty = new ArrayList();
        // An empty list just takes the element, and a smaller one added next goes in front.
        DynamiteUtils.insertSorted(empty, 9, byValue);
        assertEquals(Arrays.asList(9), empty);
        DynamiteUtils.insertSorted(empty, 2, byValue);
        assertEquals(Arrays.asList(2, 9), empty);
        assertEquals("[1,2]", DynamiteUtils.toJsonArray(new int[] {1, 2}).toString());
        int n = DynamiteUtils.nextCounter();
        // The counter is shared static state, so the test reads a base value first and expects the
        // next call to return one more.
        assertEquals(n + 1, DynamiteUtils.nextCounter());
        Callback callback = new Callback();
        callback.target = "target";
        // Detaching clears the callback's target field.
        DynamiteUtils.detachCallback(new CallbackHost(), callback);
        assertNull(callback.target);
        // The feature table holds 15 entries, and entry 4 pairs a name with version 2.
        assertEquals(15, DynamiteUtils.FEATURES.length);
        assertEquals("get_current_location", DynamiteUtils.FEATURES[4].name);
        assertEquals(2L, DynamiteUtils.FEATURES[4].version);
    }

    @Test public void loaderThreadMadeOnceAndNullLoaderRetried() {
        // The first call returns null and creates the loader thread, named GmsDynamite, in a group
        // named dynamiteLoader.
        assertNull(DynamiteUtils.getDynamiteClassLoader());
        Thread thread = DynamiteUtils.loaderThread;
        assertEquals("GmsDynamite", thread.getName());
        assertEquals("dynamiteLoader", thread.getThreadGroup().getName());
        assertNull(DynamiteUtils.getDynamiteClassLoader());
        // A second null result reuses the same thread rather than making another, and the group
        // still has one active thread.
        assertSame(thread, DynamiteUtils.loaderThread);
        assertEquals(1, thread.getThreadGroup().activeCount());
    }
}
