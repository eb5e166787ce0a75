package common

import httpmodel.Header
import java.io.File
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

fun ExecutorService.submitTask(task: () -> Unit): Future<*> = submit { task() }

/**
 * Writes a multipart/form-data body with one file part per header (name = form field, value =
 * file path). A missing file throws FileNotFoundException.
 */
fun writeMultipart(out: OutputStream, parts: List<Header>, boundary: String) {
    for (part in parts) {
        val file = File(part.value)
        out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"${part.name}\"; filename=\"${file.name}\"\r\n" +
            "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
        file.inputStream().use { it.copyTo(out) }
        out.write("\r\n".toByteArray())
    }
    out.write("--$boundary--\r\n".toByteArray())
}
