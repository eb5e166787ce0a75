package shared

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/** Writes a request body to the connection: kind 1 a byte array, kind 2 a ByteArrayOutputStream. */
class WindowItem(private val kind: Int, private val data: Any) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        when (kind) {
            1 -> out.write(data as ByteArray)
            else -> (data as ByteArrayOutputStream).writeTo(out)
        }
    }
}
