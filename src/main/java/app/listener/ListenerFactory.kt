package app.listener

/**
 * Each call returns a new Listener, so no instance is shared.
 */
object ListenerFactory : () -> Any {
    override fun invoke(): Any {
        return Listener()
    }
}
