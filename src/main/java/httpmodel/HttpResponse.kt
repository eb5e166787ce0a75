package httpmodel

/** A finished exchange: status code, response headers and the whole body (empty for 204). */
class HttpResponse(val code: Int, val headers: List<Header>, val body: ByteArray)
