// Stand-in for the desugaring library's List default methods (SequencedCollection). They go through
// add/get/remove/set so an overriding list sees every change; calling l.addFirst() etc. would recurse.
package j$.util;

import java.util.AbstractList;
import java.util.NoSuchElementException;

public final class List$_CC {
    public static void $default$addFirst(java.util.List l, Object e) {
        l.add(0, e);
    }

    public static void $default$addLast(java.util.List l, Object e) {
        l.add(e);
    }

    public static Object $default$getFirst(java.util.List l) {
        if (l.isEmpty()) throw new NoSuchElementException();
        return l.get(0);
    }

    public static Object $default$getLast(java.util.List l) {
        if (l.isEmpty()) throw new NoSuchElementException();
        return l.get(l.size() - 1);
    }

    public static Object $default$removeFirst(java.util.List l) {
        if (l.isEmpty()) throw new NoSuchElementException();
        return l.remove(0);
    }

    public static Object $default$removeLast(java.util.List l) {
        if (l.isEmpty()) throw new NoSuchElementException();
        return l.remove(l.size() - 1);
    }

    // a reverse-order view: index i of the view is index size-1-i of l
    public static java.util.List $default$reversed(final java.util.List l) {
        return new AbstractList() {
            public int size() {
                return l.size();
            }

            public Object get(int i) {
                return l.get(l.size() - 1 - i);
            }

            public Object set(int i, Object e) {
                return l.set(l.size() - 1 - i, e);
            }

            public void add(int i, Object e) {
                l.add(l.size() - i, e);
            }

            public Object remove(int i) {
                return l.remove(l.size() - 1 - i);
            }
        };
    }
}
