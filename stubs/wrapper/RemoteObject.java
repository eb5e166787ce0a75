// Stand-in for Play services' remote object interface (the dynamic object wrapper).
package wrapper;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
