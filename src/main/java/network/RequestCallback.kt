package network

import httpmodel.HttpResponse

/** Outcome of one request: a response of any status code, or the exception that ended it. */
interface RequestCallback {
    fun onFailed(e: Exception)

    fun onSuccess(response: HttpResponse)
}
