package app.model

/** What a captured view is for, when a handler can tell. */
enum class SemanticType { BUTTON, SURFACE, VIDEO, MAP, TAP_BAR, WEB_VIEW }
