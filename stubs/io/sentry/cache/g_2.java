// Stand-in for the error reporting's file cache.
package io.sentry.cache;

import io.sentry.r4_2;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class g_2 {
    private final File directory;

    public g_2(File directory) {
        this.directory = directory;
    }

    public void p(r4_2 value, String fileName) {
        try {
            Files.writeString(new File(directory, fileName).toPath(), value.toJson());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
