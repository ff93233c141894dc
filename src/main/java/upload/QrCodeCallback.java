/*
 * Reads a whole file into memory when called, and carries the file's position in its batch
 * alongside it.
 */
package upload;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Reads the file to upload; runs on the I/O scheduler. order is the file's place in its batch
 * (-1 for a single file).
 */
public final class QrCodeCallback implements Callable<byte[]> {
    public final File file;
    public final int order;

    public QrCodeCallback(File file, int order) {
        this.file = file;
        this.order = order;
    }

    @Override
    public byte[] call() throws Exception {
        // Loads the entire file at once. A missing or unreadable file throws IOException to
        // whatever runs this Callable.
        return Files.readAllBytes(file.toPath());
    }
}
