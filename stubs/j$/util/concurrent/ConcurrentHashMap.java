// Stand-in for the desugaring library's j$.util.concurrent.ConcurrentHashMap; java.util.concurrent does the work.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
