// Stand-in for AndroidX's versioned-parcel base (androidx.versionedparcelable.VersionedParcel).
package androidx.versionedparcelable;

import androidx.collection.ArrayMap;

/**
 * Keeps only the caches and three abstract field methods; the library class also reads and writes
 * values.
 */
public abstract class VersionedParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap parcelCache;

    public VersionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelCache = parcelCache;
    }

    public abstract VersionedParcel createChild();

    public abstract boolean seekToField(int fieldId);

    public abstract void startField(int fieldId);
}
