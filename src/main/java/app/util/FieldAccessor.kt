package app.util

import android.graphics.Rect
import android.view.View
import com.remotonline.app.R
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Field

/**
 * Reflection and small helpers. Kotlin on purpose: getFieldValue throws NoSuchFieldException
 * without declaring it, which Java callers rely on.
 */
object FieldAccessor {
    @JvmStatic
    fun <T> add(list: MutableList<T>, e: T) {
        list.add(e)
    }

    @JvmStatic
    fun <T> addIfNotNull(list: MutableList<T>, e: T?) {
        if (e != null) list.add(e)
    }

    private fun findField(target: Any, name: String): Field {
        var cls: Class<*>? = target.javaClass
        while (cls != null) {
            try {
                return cls.getDeclaredField(name).also { it.isAccessible = true }
            } catch (e: NoSuchFieldException) {
                cls = cls.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    /** The value of a field declared in the target's class or a superclass. */
    @JvmStatic
    fun getFieldValue(target: Any, name: String): Any? = findField(target, name).get(target)

    @JvmStatic
    fun getField(target: Any, name: String): Any? = getFieldValue(target, name)

    @JvmStatic
    fun setField(target: Any, name: String, value: Any?) {
        findField(target, name).set(target, value)
    }

    /** Stable for one view instance. */
    @JvmStatic
    fun viewKey(view: View): String = Integer.toHexString(System.identityHashCode(view))

    @JvmStatic
    fun toJson(r: Rect): JSONObject =
        JSONObject().put("left", r.left).put("top", r.top).put("right", r.right).put("bottom", r.bottom)

    @JvmStatic
    fun <T, R> toJsonArray(items: Iterable<T>, mapper: (T) -> R): JSONArray {
        val array = JSONArray()
        for (e in items) array.put(mapper(e))
        return array
    }

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    /** The library's own reference and observer views are never reported. */
    @JvmStatic
    fun isExcluded(view: View): Boolean = view.id == R.id.sl_reference_view || view.id == R.id.sl_observer_view
}
