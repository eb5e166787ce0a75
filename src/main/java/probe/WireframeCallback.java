package probe;

import kotlin.jvm.functions.Function1;

/** Receives the wireframe a "getWireframe" request brings back; the caller of WireframeTask hands it in. */
public interface WireframeCallback extends Function1 {
}
