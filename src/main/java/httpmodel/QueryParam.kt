package httpmodel

/** One name=value pair of a URL query, URL-encoded when sent. */
data class QueryParam(val name: String, val value: String)
