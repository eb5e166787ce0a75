/*
 * Writes and seeks fields of a versioned parcel laid out as a run of headers, each an int size
 * followed by an int field id, then that field's data. startField back-patches the previous
 * field's size once the next field begins. seekToField walks those headers forward from position
 * until it meets or passes the wanted id.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelWriter extends VersionedParcel {
    public final int endPos;
    public int position;
    public final Parcel parcel;
    public final String prefix;
    public final int startPos;
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * A value of -1 means no startField has run yet, so there is no open field to close.
     */
    public int currentField = -1;
    public int currentTag = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelWriter(Parcel parcel, int startPos, int endPos, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelCache) {
        super(readCache, writeCache, parcelCache);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.position = startPos;
        this.prefix = prefix;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final ParcelWriter createChild() {
        Parcel parcel = this.parcel;
        // The child starts at the parcel's current position. It ends at the parent's endPos if the
        // parent has not sought yet, and otherwise at the parent's position, which after a
        // successful seek is the end of the found field. The caches are shared with the parent.
        return new ParcelWriter(parcel, parcel.dataPosition(), this.position == this.startPos ? this.endPos : this.position, this.prefix + "  ", this.readCache, this.writeCache, this.parcelCache);
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean seekToField(int fieldId) {
        while (this.position < this.endPos) {
            int tag = this.currentTag;
            if (tag == fieldId) {
                return true;
            }
            // Ids are expected in ascending order, so meeting a larger tag means the wanted field
            // is absent.
            if (tag > fieldId) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            // A size of 0 is the last field, still open: it runs to the end.
            this.position = readInt != 0 ? this.position + readInt : this.endPos;
        }
        return this.currentTag == fieldId;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void startField(int fieldId) {
        int previous = this.currentField;
        if (previous >= 0) {
            int start = this.offsets.get(previous);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            // The size covers header and data. A field whose header sits at 100 and has 12 data
            // bytes ends at 120, so when the next field starts there, 20 is written at 100.
            this.parcel.writeInt(dataPosition - start);
            this.parcel.setDataPosition(dataPosition);
        }
        this.currentField = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }
}
