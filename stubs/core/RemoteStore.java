// Stand-in for the store's server, which accepts every batch written.
package core;

import java.util.ArrayList;

public final class RemoteStore {
    private final SyncCoordinator sync;

    public RemoteStore(SyncCoordinator sync) {
        this.sync = sync;
    }

    public void fillWritePipeline() {
        for (int batchId : new ArrayList<>(sync.localCache.pendingBatches.keySet())) {
            sync.handleSuccessfulWrite(batchId);
        }
    }
}
