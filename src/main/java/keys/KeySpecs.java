/*
 * Starts and sizes a keystore key spec: newBuilder makes the alias usable for both encryption and
 * decryption, and configure sets 256-bit keys and returns the same builder for chaining.
 */
package keys;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/** KeystoreHelper's outlined key-spec steps. */
public final class KeySpecs {
    // The first commit shows no work here.
    public static void prepare() {
    }

    public static KeyGenParameterSpec.Builder newBuilder(String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static KeyGenParameterSpec.Builder configure(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(256);
    }
}
