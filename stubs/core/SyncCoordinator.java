// Stand-in for the store's engine between the local cache, listeners and the server.
package core;

import cloud.EventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;
import local.LocalCache;
import model.DocKey;

public final class SyncCoordinator {
    public final LocalCache localCache;
    public final RemoteStore remoteStore = new RemoteStore(this);
    public final HashMap<Object, Map<Integer, TaskCompletionSource<Void>>> mutationCallbacks = new HashMap<>();
    public Object currentUser;
    public EventListener callback;

    public SyncCoordinator(LocalCache localCache) {
        this.localCache = localCache;
    }

    public void assertCallback(String method) {
        if (callback == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    public void emitNewSnapshots(Map<DocKey, Map<String, Object>> changes, Object remoteEvent) {
        // Ignores the remote event and skips query views, unlike the real sync engine.
        callback.onEvent(changes, null);
    }

    /**
     * No snapshots are emitted here.
     */
    public void handleSuccessfulWrite(int batchId) {
        localCache.pendingBatches.remove(batchId);
        Map<Integer, TaskCompletionSource<Void>> sources = mutationCallbacks.get(currentUser);
        if (sources != null && sources.containsKey(batchId)) {
            sources.remove(batchId).setResult(null);
        }
    }
}
