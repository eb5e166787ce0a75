package probe;

import functions.Function1;

/** Receives the wireframe a "getWireframe" request brings back; the caller of WireframeTask hands it in. */
public interface WireframeCallback extends Function1 {
}
