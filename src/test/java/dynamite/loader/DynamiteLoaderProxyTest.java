/*
 * Checks that the two loader proxies turn each call into a Binder transaction with the right code,
 * interface descriptor and argument order, and return the binder from the reply. A local Binder
 * records every transaction as one string and always answers with the same binder.
 */
package dynamite.loader;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.RemoteObjectStub;

/** A local Binder plays the remote loader: it checks the descriptor and reads the arguments in order. */
@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
    private final RemoteObjectStub handle = new RemoteObjectStub();
    private final RemoteObjectStub second = new RemoteObjectStub();
    private final RemoteObjectStub answer = new RemoteObjectStub();
    /**
     * Each record holds the transaction code, whether the first binder was handle, the string, the
     * int, any extra argument, and the count of unread bytes.
     */
    private final List<String> seen = new ArrayList<>();

    private Binder loader(String descriptor) {
        return new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails if the proxy wrote a different descriptor token.
                data.enforceInterface(descriptor);
                String call = code + " " + (data.readStrongBinder() == handle) + " " + data.readString() + " " + data.readInt();
                // Code 7 carries a trailing long. Otherwise code 8, or any call on a V2
                // descriptor, carries a trailing binder.
                if (code == 7) {
                    call += " " + data.readLong();
                } else if (code == 8 || descriptor.endsWith("V2")) {
                    call += " " + (data.readStrongBinder() == second);
                }
                // dataAvail of 0 at the end shows the proxy wrote nothing beyond the expected
                // arguments.
                seen.add(call + " " + data.dataAvail());
                // The reply holds an exception header followed by the returned binder.
                reply.writeNoException();
                reply.writeStrongBinder(answer);
                return true;
            }
        };
    }

    @Test
    public void loaderCallsReachTheRemote() throws Exception {
        DynamiteLoaderProxy v1 = new DynamiteLoaderProxy(loader("com.google.android.gms.dynamite.IDynamiteLoader"));
        assertSame(answer, v1.loadModule(handle, "mod", 3));
        assertSame(answer, v1.createModuleContext(handle, "ctx", 4));
        // The boolean arrives as int 1, then the long 9, which gives "7 true loc 1 9 0".
        assertSame(answer, v1.createLocationProxy(handle, "loc", true, 9L));
        assertSame(answer, v1.loadModuleWithFallback(handle, "fb", 5, second));
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(loader("com.google.android.gms.dynamite.IDynamiteLoaderV2"));
        assertSame(answer, v2.loadModuleV2(handle, "v2", 6, second));
        assertSame(answer, v2.loadModuleV2Fallback(handle, "v2f", 7, second));
        // For example, "8 true fb 5 true 0" reads as code 8, handle matched, name fb, int 5,
        // second binder matched, nothing left over. The V2 proxy uses codes 2 and 3.
        assertEquals(List.of("2 true mod 3 0", "4 true ctx 4 0", "7 true loc 1 9 0", "8 true fb 5 true 0",
                "2 true v2 6 true 0", "3 true v2f 7 true 0"), seen);
    }
}
