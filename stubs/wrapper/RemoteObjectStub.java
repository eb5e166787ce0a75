// Stand-in for Play services' remote object stub (local binder side of the object wrapper).
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import binder.BinderProxyBase;

public class RemoteObjectStub extends Binder implements RemoteObject {
    public static final String DESCRIPTOR = "wrapper.RemoteObject";

    public RemoteObjectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The local object when the binder lives in this process, otherwise a proxy around it. */
    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends BinderProxyBase implements RemoteObject {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 1);
        }
    }
}
