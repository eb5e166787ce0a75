/*
 * Sends HTTP POST requests and reports each outcome to a RequestCallback. post encodes the body as
 * UTF-8 and queues an HttpRequestTask on a single-thread executor. That task calls send, which
 * builds the URL, sets headers and timeouts, lets the action write the body and reads the reply
 * into an HttpResponse. An exception on that path reaches onFailed and skips onSuccess.
 */
package network

import app.io.IoThreadFactory
import common.submitTask
import helpers.toHeaderList
import httpmodel.Header
import httpmodel.HttpResponse
import httpmodel.QueryParam
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import shared.WindowItem

class HttpClient
{
    // The executor has a single thread, so requests queued here never run concurrently.
    private val executor = Executors.newSingleThreadExecutor(IoThreadFactory("HttpClient"))

    fun post(url: String, headers: List<Header>, body: String, callback: RequestCallback)
    {
        val payload = body.toByteArray(Charsets.UTF_8)
        executor.submitTask(HttpRequestTask(headers, payload, this, url, callback))
    }

    companion object
    {
        fun send(client: HttpClient, url: String, query: List<QueryParam>, headers: List<Header>, callback: RequestCallback, action: WindowItem)
        {
            val uri = StringBuilder(url).apply {
                if (query.isNotEmpty())
                {
                    append('?')
                }
                query.forEachIndexed { index, param ->
                    append(URLEncoder.encode(param.name))
                    append('=')
                    append(URLEncoder.encode(param.value))
                    if (index != query.lastIndex)
                    {
                        append('&')
                    }
                }
            }.toString()
            val connection = URL(uri).openConnection() as HttpURLConnection

            headers.forEach { header -> connection.setRequestProperty(header.name, header.value) }

            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // The method is POST for every request, including those that carry a query string.
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.doInput = true
            val response = try
            {
                // The action writes the request body, and use closes the stream before
                // responseCode is read.
                connection.outputStream.buffered().use {
                    action(it)
                    it.flush()
                }
                // A 204 No Content status yields an empty body without opening any stream.
                val body = if (connection.responseCode == HttpURLConnection.HTTP_NO_CONTENT)
                {
                    ByteArray(0)
                } else
                {
                    // An error status with an empty body has no error stream, so the body is empty.
                    (if (connection.responseCode in 0 until 400)
                    {
                        connection.inputStream.buffered()
                    } else
                    {
                        connection.errorStream?.buffered()
                    })?.use {
                        // The buffer starts at DEFAULT_BUFFER_SIZE (8192) or larger; if 20000
                        // bytes are already available, it starts at 20000.
                        maxOf(DEFAULT_BUFFER_SIZE, it.available()).run {
                            ByteArrayOutputStream(this).let { os ->
                                it.copyTo(os)
                                os.toByteArray()
                            }
                        }
                    } ?: ByteArray(0)
                }
                val newHeaders = connection.headerFields.toHeaderList()
                HttpResponse(connection.responseCode, newHeaders, body)
            } catch (e: Exception)
            {
                callback.onFailed(e)
                return
            }
            // onSuccess sits outside the try, so an exception thrown by the callback itself is not
            // routed to onFailed.
            callback.onSuccess(response)
        }
    }
}
