// Stand-in for the desugaring library's Collection stream dispatch; the platform collection does the work.
package j$.util;

import j$.util.stream.Stream;

public final class Collection$_EL {
    public static Stream stream(java.util.Collection c) {
        return new Stream(c.stream());
    }

    public static Stream parallelStream(java.util.Collection c) {
        return new Stream(c.parallelStream());
    }
}
