// Stand-in for the task that reports a bundle load.
package cloud;

public class BundleTask {
    public BundleProgress progress;

    public void updateProgress(BundleProgress p) {
        progress = p;
    }

    public void setCompleted(BundleProgress p) {
        progress = p;
    }

    public void setFailed(StoreException e) {
        BundleProgress p = progress != null ? progress : new BundleProgress(0, 0, 0, 0, null, 1);
        progress = new BundleProgress(p.documentsLoaded(), p.totalDocuments(), p.bytesLoaded(), p.totalBytes(), e, 1);
    }
}
