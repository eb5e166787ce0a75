package listeners;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * FileStorage's backend: whole-file reads and writes by absolute path.
 */
public class ListChangeListener {
    // Throws when the file is missing
    public byte[] readBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    // Creates or overwrites the file; throws when its directory is missing
    public void writeBytes(String path, byte[] bytes) throws IOException {
        Files.write(new File(path).toPath(), bytes);
    }
}
