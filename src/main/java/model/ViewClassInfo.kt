package model

/** Class details of a view class that no handler targets exactly. */
data class ViewClassInfo(val className: String, val superclasses: List<String>, val matchesAppPackage: Boolean)
