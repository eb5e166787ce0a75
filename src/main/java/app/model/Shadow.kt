package app.model

/** The shadow of an elevated view's background skeleton. */
class Shadow(val level: Int)
