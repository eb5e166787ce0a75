/*
 * Contract for writing bytes to a file in encrypted form and reading them back decrypted; the
 * declared exceptions cover file access and cipher setup and processing failures.
 */
package app.crypto;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface FileCipher {
    void writeEncrypted(final File file, final byte[] bytes)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    /**
     * In AesFileCipher this parses the IV-then-ciphertext layout that writeEncrypted produces.
     */
    byte[] readDecrypted(final File file)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
