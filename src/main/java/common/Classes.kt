/*
 * Turns a fully qualified class name into its Class; an unknown name throws
 * ClassNotFoundException.
 */
package common

fun String.toClass(): Class<*> = Class.forName(this)
