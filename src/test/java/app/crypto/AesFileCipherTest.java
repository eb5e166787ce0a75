/*
 * Exercises AesFileCipher's file format: a written file holds the IV followed by the padded
 * ciphertext and a read reverses it. A file too short for an IV reads as empty, and ciphertext
 * that fails the padding check throws.
 */
package app.crypto;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.crypto.BadPaddingException;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric's providers supply AES/CBC/PKCS7Padding, which the plain JDK lacks.
@RunWith(RobolectricTestRunner.class)
public class AesFileCipherTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test public void roundTripHoldsIvAndCiphertext() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // A fresh random 256-bit key each run, so the test checks only the round trip and the
        // length, not fixed bytes.
        generator.init(256);
        AesFileCipher cipher = new AesFileCipher(generator.generateKey());
        File file = dir.newFile();
        byte[] data = "twenty bytes of text".getBytes();
        cipher.writeEncrypted(file, data);
        // The 20 bytes pad to two 16-byte AES blocks (32 bytes); with the 16-byte IV that gives
        // 48.
        assertEquals(48, file.length());
        assertArrayEquals(data, cipher.readDecrypted(file));
    }

    @Test public void shortFileEmptyAndBadCiphertextRefused() throws Exception {
        AesFileCipher cipher = new AesFileCipher(new SecretKeySpec(new byte[32], "AES"));
        File file = dir.newFile();
        Files.write(file.toPath(), new byte[15]);
        // 15 bytes cannot hold a 16-byte IV, so the read returns an empty array rather than
        // throwing.
        assertEquals(0, cipher.readDecrypted(file).length);
        // a fixed IV and block that were not made with this key (fixed, so the padding check fails every run)
        Files.write(file.toPath(), new byte[32]);
        assertThrows(BadPaddingException.class, () -> cipher.readDecrypted(file));
    }
}
