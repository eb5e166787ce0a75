// Stand-in for the Flutter engine loader's posted task (the FlutterLoader init job TaskRunnable kind 11 finishes).
package loader;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class LoaderTask {
    public final FlutterLoader loader;

    public LoaderTask(FlutterLoader loader) {
        this.loader = loader;
    }
}
