// Stand-in for a Flutter engine renderer task (io.flutter.embedding.engine.renderer.h); only its existence is used.
package io.flutter.embedding.engine.renderer;

public class h_2 {
}
