// Stand-in for the error reporting's file cache.
package io.sentry.cache;

import io.sentry.SpanContext;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class PersistingScopeObserver {
    private final File directory;

    public PersistingScopeObserver(File directory) {
        this.directory = directory;
    }

    public void store(SpanContext value, String fileName) {
        try {
            Files.writeString(new File(directory, fileName).toPath(), value.toJson());
        } catch (IOException e) {
            // Failures throw here; the real observer logs them instead.
            throw new UncheckedIOException(e);
        }
    }
}
