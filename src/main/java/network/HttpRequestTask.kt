/*
 * Runs one upload request when invoked, in binary or multipart form as chosen by kind. The binary
 * form adds Content-Length to the caller's headers and sends raw bytes with no query. The
 * multipart form serializes parts into memory under a fresh boundary and sends them with the given
 * query and extra headers. Both forms end in HttpClient.send, which reports to the stored
 * callback.
 */
package network

import com.smartlook.Uploader
import common.writeMultipart
import httpmodel.Header
import httpmodel.QueryParam
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.UUID
import shared.WindowItem

internal class HttpRequestTask : Function0<Unit> {

    /**
     * 0 selects the binary branch; any other value runs the multipart branch.
     */
    private val kind: Int
    private val headers: List<Header>
    /**
     * Holds the ByteArray body for binary requests and the query list for multipart ones; invoke
     * casts it to match.
     */
    private val payload1: Any
    private val client: HttpClient
    private val url: String
    private val callback: RequestCallback
    // query parameters for the binary request, extra headers for the multipart request
    private val extraHeaders: List<*>

    /**
     * The upload callback is stored in the RequestCallback field, so it must implement that
     * interface.
     */
    constructor(headers: List<Header>, callback: Uploader.UploadCallback, extraHeaders: ArrayList<Header>, client: HttpClient, url: String, query: List<QueryParam>) {
        this.kind = 1 // <--  multipart
        this.headers = headers
        this.callback = callback
        this.extraHeaders = extraHeaders
        this.client = client
        this.url = url
        this.payload1 = query
    }

    constructor(headers: List<Header>, payload: ByteArray, client: HttpClient, url: String, callback: RequestCallback) {
        this.kind = 0 // <--  binary
        this.headers = headers
        this.payload1 = payload
        this.client = client
        this.url = url
        this.callback = callback
        this.extraHeaders = emptyList<QueryParam>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val payload = payload1 as ByteArray
                val contentLength = Header("Content-Length", payload.size.toString())
                // Copies into a new list so the caller's headers are left unchanged; for example,
                // 3 headers become 4, with Content-Length last.
                val headers = ArrayList<Header>(headers.size + 1).apply { addAll(headers); add(contentLength)}
                HttpClient.send(
                    client = client,
                    url = url,
                    query = extraHeaders as List<QueryParam>,
                    headers = headers,
                    callback = callback,
                    action = WindowItem(1, payload)
                )
            }
            else -> {
                val boundary = UUID.randomUUID().toString()
                val body = ByteArrayOutputStream()
                try {
                    writeMultipart(body, headers, boundary)
                } catch (e: FileNotFoundException) {
                    callback.onFailed(e)
                    return
                }
                // Content-Length is the byte count of the whole buffered multipart body, and these
                // two headers come before the extra headers.
                val headers = listOf(Header("Content-Type", "multipart/form-data; boundary=$boundary"), Header("Content-Length", body.size().toString())) +
                    (extraHeaders as List<Header>)
                HttpClient.send(
                    client = client,
                    url = url,
                    query = payload1 as List<QueryParam>,
                    headers = headers,
                    callback = callback,
                    action = WindowItem(2, body)
                )
            }
        }
    }
}
