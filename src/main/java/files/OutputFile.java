package files;

import java.io.File;

import kotlin.io.FilesKt;

/** A file that pending text is flushed to. */
public final class OutputFile {
    public final File path;

    public OutputFile(File path) {
        this.path = path;
    }

    // Makes sure the folder exists before a flush.
    public final void prepare() {
        File parent = this.path.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }

    // Overwrites the file with the bytes.
    public final void write(File path, byte[] bytes) {
        FilesKt.writeBytes(path, bytes);
    }
}
