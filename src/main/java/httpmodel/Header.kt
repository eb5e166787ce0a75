package httpmodel

/** One HTTP header; in a multipart request also one part (name = form field, value = file path). */
data class Header(val name: String, val value: String)
