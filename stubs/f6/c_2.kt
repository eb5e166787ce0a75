// Stand-in for kotlinx.coroutines.flow.Flow under another name.
package f6

interface c_2 : kotlinx.coroutines.flow.Flow<Any?>
