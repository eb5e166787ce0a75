// Stand-in for kotlin.coroutines.CoroutineContext under another name (a type alias, so real contexts pass the cast).
package k5

typealias i_2 = kotlin.coroutines.CoroutineContext
