package app.model

/** The scenes sent together. */
data class Snapshot(val scenes: List<Scene>)
