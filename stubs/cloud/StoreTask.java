// Stand-in for the store's save-bundle transaction step.
package cloud;

public class StoreTask implements Runnable {
    public final int kind;
    public final local.LocalCache cache;
    public final bundle.BundleMetadata metadata;

    public StoreTask(int kind, local.LocalCache cache, bundle.BundleMetadata metadata) {
        this.kind = kind;
        this.cache = cache;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        cache.bundles.put(metadata.id, metadata);
    }
}
