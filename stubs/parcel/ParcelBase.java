// Stand-in for AndroidX's versioned-parcel base (androidx.versionedparcelable.VersionedParcel).
package parcel;

import cache.CacheMap;

public abstract class ParcelBase {
    public final CacheMap readCache;
    public final CacheMap writeCache;
    public final CacheMap parcelCache;

    public ParcelBase(CacheMap readCache, CacheMap writeCache, CacheMap parcelCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelCache = parcelCache;
    }

    public abstract ParcelBase createChild();

    public abstract boolean seekToField(int fieldId);

    public abstract void startField(int fieldId);
}
