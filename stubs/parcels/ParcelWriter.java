// Stand-in for Play services' parcel helper that writes an AIDL interface's binder into a parcel.
package parcels;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeInterface(Parcel data, IInterface iface) {
        data.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
