package helpers

import android.view.View
import android.view.ViewGroup
import app.model.ViewDescription
import app.model.ViewRef
import app.util.FieldAccessor
import httpmodel.Header
import view.probe.Wireframe

fun Any.getFieldValue(name: String): Any? = FieldAccessor.getFieldValue(this, name)

/** Superclass steps from [other] up to this class; 0 when equal, -1 when this is not among them. */
fun Class<*>.distanceTo(other: Class<*>): Int {
    var cls: Class<*>? = other
    var steps = 0
    while (cls != null) {
        if (cls == this) return steps
        cls = cls.superclass
        steps++
    }
    return -1
}

fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }

fun ArrayList<ViewRef>.addViewRef(ref: ViewRef) {
    add(ref)
}

fun ViewDescription.toView(): view.probe.View = view.probe.View(this)

val ViewRef.preparedWireframe: Wireframe
    get() = Wireframe(this)

/** One header per value; the null key (the status line) is skipped. */
fun Map<String?, List<String>>.toHeaderList(): List<Header> =
    flatMap { (name, values) -> if (name == null) emptyList() else values.map { Header(name, it) } }
