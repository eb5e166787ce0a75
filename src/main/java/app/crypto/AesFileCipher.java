/*
 * Encrypts bytes with AES in CBC mode under the key held by this object and writes them to a file,
 * and reads such a file back into plaintext. On writing, the cipher generates the IV, which is
 * stored in front of the ciphertext. On reading, the first 16 bytes are taken as that IV and the
 * rest is decrypted with the same key. Both methods use the one key set at construction, so
 * reading expects the key that wrote the file.
 */
package app.crypto;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AesFileCipher implements FileCipher {
    /**
     * The key for both directions; it is null-checked at each method call rather than in the
     * constructor.
     */
    public final SecretKey secretKey;

    public AesFileCipher(final SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public final void writeEncrypted(final File file, final byte[] bytes)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        SecretKey key = this.secretKey;
        Intrinsics.checkNotNullParameter(key, "secretKey");
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE; with no IV supplied, the provider generates one, which
        // getIV below reads back after doFinal.
        instance.init(1, key);
        byte[] doFinal = instance.doFinal(bytes);
        byte[] iv = instance.getIV();
        Intrinsics.checkNotNullExpressionValue(iv, "iv");
        Intrinsics.checkNotNullExpressionValue(doFinal, "encryptedData");
        // File layout: IV followed by the ciphertext.
        byte[] result = Arrays.copyOf(iv, iv.length + doFinal.length);
        // Example: a 16-byte IV and 32 bytes of ciphertext give a 48-byte file with the ciphertext
        // starting at offset 16.
        System.arraycopy(doFinal, 0, result, iv.length, doFinal.length);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        FilesKt.writeBytes(file, result);
    }

    @Override
    public final byte[] readDecrypted(final File file)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey key = this.secretKey;
        Intrinsics.checkNotNullParameter(key, "secretKey");
        byte[] byteArray = FilesKt.readBytes(file);
        byte[] byteArray2;
        // A file shorter than 16 bytes cannot hold an IV, so it yields an empty array instead of
        // an exception.
        if (byteArray.length < 16) {
            byteArray2 = new byte[0];
        } else {
            // The first 16 bytes hold the IV, the rest is the ciphertext.
            int recommendedIvSize = 16;
            ArraysKt.copyOfRangeToIndexCheck(recommendedIvSize, byteArray.length);
            byte[] iv = Arrays.copyOfRange(byteArray, 0, recommendedIvSize);
            Intrinsics.checkNotNullExpressionValue(iv, "copyOfRange(this, fromIndex, toIndex)");
            ArraysKt.copyOfRangeToIndexCheck(byteArray.length, byteArray.length);
            byteArray2 = Arrays.copyOfRange(byteArray, recommendedIvSize, byteArray.length);
            Intrinsics.checkNotNullExpressionValue(byteArray2, "copyOfRange(this, fromIndex, toIndex)");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is Cipher.DECRYPT_MODE, using the IV taken from the file header.
            instance.init(2, key, new IvParameterSpec(iv));
            byteArray2 = instance.doFinal(byteArray2);
            Intrinsics.checkNotNullExpressionValue(byteArray2, "cipher.doFinal(decryptedData)");
        }
        return byteArray2;
    }
}
