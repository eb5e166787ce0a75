// Stand-in for androidx.fragment.app.Fragment: only the argument bundle field TaskRunnable reads.
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment {
    public Bundle b;
}
