// Stand-in for the Play services host that points a callback at its target.
package core;

import callbacks.Callback;

public class CallbackHost {
    public static void setTarget(Callback cb, Object target) {
        cb.target = target;
    }
}
