/*
 * Holds a key alias and the platform AndroidKeyStore, and generates AES keys for that alias. The
 * constructor checks once for StrongBox hardware and loads the key store. createKey then builds a
 * key specification from the alias and asks the AndroidKeyStore provider to generate the key and
 * hold it.
 */
package storage;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import keys.KeySpecs;

import kotlin.jvm.internal.Intrinsics;

public final class KeystoreHelper {
    public final KeyStore keyStore;
    public final String keyAlias;
    public final boolean strongBoxAvailable;

    public KeystoreHelper(Context context, String keyAlias) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        Intrinsics.checkNotNullParameter(context, "context");
        this.keyAlias = keyAlias;
        // StrongBox stays false below API 28, where the feature query is skipped.
        boolean strongBox = false;
        if (Build.VERSION.SDK_INT >= 28) {
            strongBox = context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
        }
        this.strongBoxAvailable = strongBox;
        // Below API 23 the key store is not loaded and keyStore stays null, so callers must check
        // it before use.
        KeyStore store = null;
        if (Build.VERSION.SDK_INT >= 23) {
            KeyStore loaded = KeyStore.getInstance("AndroidKeyStore");
            // Loading with a null parameter initializes the AndroidKeyStore with no password or
            // input stream.
            loaded.load(null);
            store = loaded;
        }
        this.keyStore = store;
    }

    /**
     * Generates an AES key under keyAlias in AndroidKeyStore with CBC and PKCS7 padding. On API 28
     * and later, strongBoxAvailable also decides whether the key is StrongBox-backed.
     */
    public final SecretKey createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        KeySpecs.prepare();
        KeyGenParameterSpec.Builder builder = KeySpecs.configure(KeySpecs.newBuilder(this.keyAlias)
                .setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding"));
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(keyAlias, KeyPro\u2026         .setKeySize(256)");
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setIsStrongBoxBacked(this.strongBoxAvailable);
        }
        KeyGenParameterSpec build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "keyGenBuilder.build()");
        KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        instance.init(build);
        // The generated key stays inside the AndroidKeyStore provider under keyAlias, and the
        // returned object refers to it.
        SecretKey generateKey = instance.generateKey();
        Intrinsics.checkNotNullExpressionValue(generateKey, "keyGenerator.generateKey()");
        return generateKey;
    }
}
