/*
 * Keeps an integer kind and uses it in createCryptoInstance to choose which JCA factory (Cipher,
 * KeyAgreement, KeyFactory, KeyPairGenerator, Mac, MessageDigest or Signature) builds the engine
 * for an algorithm name, using the given provider when it is non-null. The constructors fix kind
 * once: 17 with no argument, 19 from Options, 5 from an Object, and the argument itself from the
 * int forms. Only kinds 10 to 15 reach a specific engine, so the preset kinds all produce a
 * Signature. Static bounds checks for element, position and range indexes sit beside it, and its
 * Component and EventObserver callbacks do nothing.
 */
package dynamite.loader;

import config.Options;
import contracts.Component;
import events.Event;
import events.EventObserver;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public final class CryptoFactory implements Component, EventObserver {
    public static CryptoFactory instance;
    // Selects which JCA engine createCryptoInstance returns.
    public int kind;

    public CryptoFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Valid indexes run from 0 to size-1, so index 3 with size 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Unlike checkElementIndex, index equal to size passes, so index 3 with size 3 is accepted as
     * the slot just past the end.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order, so from 4 to 5 with size 3 gives IndexOutOfBoundsException,
     * while from 2 to 1 with size 3 passes the bounds and then gives IllegalArgumentException. An
     * empty range with equal indexes is accepted.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    @Override
    public void onEventReceived(Event event) {
    }

    @Override
    public void reset() {
    }

    public CryptoFactory() {
        // Kind 17 has no case of its own in createCryptoInstance, so this instance yields
        // Signature engines.
        this.kind = 17;
    }

    public CryptoFactory(Options options) {
        this.kind = 19;
    }

    public CryptoFactory(Object obj) {
        // Kind 5 also falls to the default branch, giving a Signature.
        this(5);
    }

    /**
     * Kinds 10 to 15 each map to one engine class; every other value, including 5, 17, 19 and 23
     * to 29, goes to Signature. A null provider uses the platform's default provider lookup.
     * NoSuchPaddingException can come only from the Cipher branch.
     */
    public Object createCryptoInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.kind) {
            case 10:
                return provider != null ? Cipher.getInstance(algorithm, provider) : Cipher.getInstance(algorithm);
            case 11:
                return provider != null ? KeyAgreement.getInstance(algorithm, provider) : KeyAgreement.getInstance(algorithm);
            case 12:
                return provider != null ? KeyFactory.getInstance(algorithm, provider) : KeyFactory.getInstance(algorithm);
            case 13:
                return provider != null ? KeyPairGenerator.getInstance(algorithm, provider) : KeyPairGenerator.getInstance(algorithm);
            case 14:
                return provider != null ? Mac.getInstance(algorithm, provider) : Mac.getInstance(algorithm);
            case 15:
                return provider != null ? MessageDigest.getInstance(algorithm, provider) : MessageDigest.getInstance(algorithm);
            default:
                return provider != null ? Signature.getInstance(algorithm, provider) : Signature.getInstance(algorithm);
        }
    }

    public CryptoFactory(int kind, int unused) {
        // Every branch stores the argument, so this.kind always ends up equal to kind.
        switch (kind) {
            case 23:
                this.kind = 23;
                break;
            case 24:
                this.kind = 24;
                break;
            case 25:
                this.kind = 25;
                break;
            case 26:
                this.kind = 26;
                break;
            case 27:
                this.kind = 27;
                break;
            case 28:
                this.kind = 28;
                break;
            case 29:
                this.kind = 29;
                break;
            default:
                this.kind = kind;
                break;
        }
    }
}
