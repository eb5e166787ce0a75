package app.misc

/** Counts and total times of window and surface updates. */
object BundleSaver {
    @JvmField var windowUpdateCount: Int = 0
    @JvmField var windowUpdateNanos: Long = 0
    @JvmField var surfaceUpdateCount: Int = 0
    @JvmField var surfaceUpdateNanos: Long = 0
}
