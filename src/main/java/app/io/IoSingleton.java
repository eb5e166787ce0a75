/*
 * Lazily creates one shared IoSingleton, which holds an IoExecutor, using double-checked locking.
 */
package app.io;

import androidx.arch.core.executor.TaskExecutor;

public final class IoSingleton extends TaskExecutor {
    public static volatile IoSingleton instance;
    public final IoExecutor executor = new IoExecutor();

    public static IoSingleton getInstance() {
        // Reading the volatile field once into a local skips the lock after creation, and the
        // recheck under the lock stops two threads from each creating an instance.
        IoSingleton localInstance = instance;
        if (localInstance != null) return localInstance;

        synchronized (IoSingleton.class) {
            if (instance == null) instance = new IoSingleton();
        }

        return instance;
    }
}
