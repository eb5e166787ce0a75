// Stand-in for the Flutter engine's loader (io.flutter.embedding.engine.loader.FlutterLoader).
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterLoader {
    public final FlutterJNI flutterJNI;

    public FlutterLoader(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
