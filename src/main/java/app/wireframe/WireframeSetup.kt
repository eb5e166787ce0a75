package app.wireframe

/** Run once before the skeleton converters start; nothing tells what it prepares, so it is empty. */
class WireframeSetup
