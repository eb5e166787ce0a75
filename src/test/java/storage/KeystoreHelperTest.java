/*
 * Tests that KeystoreHelper builds an AES key through the provider named AndroidKeyStore, and
 * checks the KeyGenParameterSpec it hands over. A provider of that name is installed before each
 * test and removed by name after it. AesGenerator keeps the spec of its last parameterised init in
 * a static field, so each test calls createKey and then reads that spec. The StrongBox case
 * declares the system feature through Robolectric's package-manager shadow before it builds the
 * helper.
 */
package storage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AndroidKeyStore does not exist under Robolectric, so a test-only JCA provider of that name
 * plays the device keystore: an in-memory JKS, and an AES generator that keeps the spec it got.
 */
@RunWith(RobolectricTestRunner.class)
public class KeystoreHelperTest {
    /**
     * Named to the provider by class name, so the JCA must be able to create it reflectively; that
     * is why it is a public static nested class with the default constructor.
     */
    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Static because the JCA makes its own instance that the test cannot reach; nothing clears
         * it, so it keeps the spec of the last parameterised init, even across tests.
         */
        static KeyGenParameterSpec spec;

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any parameter spec of another type fails here with ClassCastException.
            spec = (KeyGenParameterSpec) params;
        }

        /**
         * Both plain inits leave the stored spec alone, so a generateKey after one of them reuses
         * an earlier spec, or throws NullPointerException if none was stored.
         */
        @Override protected void engineInit(SecureRandom random) {}

        @Override protected void engineInit(int keySize, SecureRandom random) {}

        @Override protected SecretKey engineGenerateKey() {
            // Key length follows the spec: a key size of 256 bits gives 256 / 8 = 32 random bytes,
            // which the first test checks.
            byte[] key = new byte[spec.getKeySize() / 8];
            new SecureRandom().nextBytes(key);
            return new SecretKeySpec(key, "AES");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void addKeystore() {
        // Provider's constructors are protected, so an empty anonymous subclass is needed to
        // create one.
        Provider provider = new Provider("AndroidKeyStore", "1", "test keystore") {};
        // Entries follow the JCA "Type.Algorithm" form; the value is the binary name of the JDK's
        // in-memory JKS class.
        provider.put("KeyStore.AndroidKeyStore", "sun.security.provider.JavaKeyStore$JKS");
        provider.put("KeyGenerator.AES", AesGenerator.class.getName());
        // addProvider does nothing when a provider of this name is already installed, so without
        // the @After removal every later test would keep the first instance.
        Security.addProvider(provider);
    }

    @After
    public void removeKeystore() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void createsAesKeyForTheAlias() throws Exception {
        SecretKey key = new KeystoreHelper(context, "alias").createKey();
        assertEquals("AES", key.getAlgorithm());
        assertEquals(32, key.getEncoded().length);
        KeyGenParameterSpec spec = AesGenerator.spec;
        assertEquals("alias", spec.getKeystoreAlias());
        // Both purposes are expected, OR-ed into a single bit mask.
        assertEquals(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT, spec.getPurposes());
        assertArrayEquals(new String[] {"CBC"}, spec.getBlockModes());
        assertArrayEquals(new String[] {"PKCS7Padding"}, spec.getEncryptionPaddings());
        assertEquals(256, spec.getKeySize());
        // No StrongBox feature is declared in this test, so the spec must not ask for StrongBox.
        assertFalse(spec.isStrongBoxBacked());
    }

    @Test
    public void strongBoxFollowsTheFeatureAndContextIsChecked() throws Exception {
        // The feature is declared before the helper is constructed, and is then read back through
        // its strongBoxAvailable field.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.strongbox_keystore", true);
        KeystoreHelper helper = new KeystoreHelper(context, "strong");
        assertTrue(helper.strongBoxAvailable);
        helper.createKey();
        assertTrue(AesGenerator.spec.isStrongBoxBacked());
        // A null context must fail at construction with NullPointerException, not later.
        assertThrows(NullPointerException.class, () -> new KeystoreHelper(null, "alias"));
    }
}
