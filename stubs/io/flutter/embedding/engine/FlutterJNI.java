// Stand-in for the Flutter engine's native bridge (io.flutter.embedding.engine.FlutterJNI); the engine's font work is not rebuilt.
package io.flutter.embedding.engine;

public class FlutterJNI {
    // How many times the font manager prefetch was asked for.
    public int prefetchCount;

    public void prefetchDefaultFontManager() {
        prefetchCount++;
    }
}
