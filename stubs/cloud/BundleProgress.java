// Stand-in for the progress of a bundle load; taskState 1 error, 2 running, 3 success.
package cloud;

public record BundleProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes,
        Exception exception, int taskState) {
}
