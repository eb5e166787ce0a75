// Stand-in for the desugaring library's j$.util.List (marker for desugared default methods).
package j$.util;

public interface List {
}
