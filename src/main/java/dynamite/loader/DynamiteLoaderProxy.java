/*
 * Client-side binder proxy for the loader interface whose descriptor is passed to BinderProxyBase.
 * Every method follows the same sequence: get a data parcel from obtainData, write the arguments
 * in a fixed order, send them with a method-specific transaction code through transactAndRead,
 * read one strong binder from the reply and wrap it as a RemoteObject, then recycle the reply. The
 * receiving side reads fields in the same order they are written, so reordering or adding a write
 * changes what the remote call decodes.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;
import parcels.ParcelWriter;
import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public final class DynamiteLoaderProxy extends BinderProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    /**
     * Sent with transaction code 7. The boolean goes over as an int, 1 for true and 0 for false,
     * and the long is written last.
     */
    public final RemoteObject createLocationProxy(RemoteObjectStub handle, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, handle);
        data.writeString(str);
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transactAndRead(data, 7);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read and wrapped, so the returned
        // object stays usable after the parcel goes back to the pool.
        reply.recycle();
        return result;
    }

    /**
     * Sent with code 4. It has the same handle, string and int layout as loadModule, which uses
     * code 2, so only the code tells the two calls apart.
     */
    public final RemoteObject createModuleContext(RemoteObjectStub handle, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, handle);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndRead(data, 4);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject loadModule(RemoteObjectStub handle, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, handle);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndRead(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Sent with code 8. The fallback handle is written after the int, so it comes last in the
     * parcel.
     */
    public final RemoteObject loadModuleWithFallback(RemoteObjectStub handle, String str, int i, RemoteObjectStub fallbackHandle) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, handle);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, fallbackHandle);
        Parcel reply = transactAndRead(data, 8);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
