package app.validation

/**
 * A validation that has failed: later filters keep it failed, and getValue answers by mode (1 STRICT throws,
 * 2 LOG logs through the origin, 3 QUIET is silent; the last two give null).
 */
class WindowItem(
    private val failed: Any,
    private val tag: String,
    private val message: String?,
    private val origin: ValidationOrigin?,
    private val verificationMode: Int
) : Validation() {
    override fun filter(message: String, predicate: (Any?) -> Any?): Validation = this

    override fun getValue(): Any? {
        when (verificationMode) {
            1 -> throw ValidationException(messageWithValue(failed, message))
            2 -> origin!!.debug(tag, messageWithValue(failed, message))
        }
        return null
    }
}
