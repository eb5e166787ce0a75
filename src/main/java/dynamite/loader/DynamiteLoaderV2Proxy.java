/*
 * Binder proxy for the second loader interface descriptor, following the same obtain, write,
 * transact, read-binder and recycle pattern as the first loader proxy. Both methods write an
 * identical layout of handle, string, int and second handle, and differ only in transaction code:
 * 2 for loadModuleV2 and 3 for loadModuleV2Fallback.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;
import parcels.ParcelWriter;
import wrapper.RemoteObject;
import wrapper.RemoteObjectStub;

public final class DynamiteLoaderV2Proxy extends BinderProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final RemoteObject loadModuleV2(RemoteObjectStub handle, String str, int i, RemoteObjectStub secondHandle) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, handle);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, secondHandle);
        Parcel reply = transactAndRead(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject loadModuleV2Fallback(RemoteObjectStub handle, String str, int i, RemoteObjectStub secondHandle) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, handle);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, secondHandle);
        Parcel reply = transactAndRead(data, 3);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
