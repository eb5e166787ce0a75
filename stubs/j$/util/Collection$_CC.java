// Stand-in for the desugaring library's Collection default toArray(IntFunction).
package j$.util;

import j$.util.function.IntFunction;

public final class Collection$_CC {
    public static Object[] $default$toArray(java.util.Collection c, IntFunction generator) {
        return c.toArray((Object[]) generator.apply(0));
    }
}
