// Stand-in for AndroidX's collection map (androidx.collection.ArrayMap); java.util.HashMap does the work.
package cache;

import java.util.HashMap;

public final class CacheMap extends HashMap {
}
