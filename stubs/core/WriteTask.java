// Stand-in for the store's local write of a mutation batch.
package core;

import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import local.LocalCache;
import local.WriteResult;
import model.DocKey;
import mutation.MutationOp;

public final class WriteTask implements Supplier<WriteResult> {
    private final LocalCache cache;
    private final Set<DocKey> keys;
    private final List<MutationOp> mutations;

    /**
     * The write time is ignored here; the real store stamps the batch with it.
     */
    public WriteTask(LocalCache cache, Set<DocKey> keys, List<MutationOp> mutations, Timestamp localWriteTime) {
        this.cache = cache;
        this.keys = keys;
        this.mutations = mutations;
    }

    @Override
    public WriteResult get() {
        int batchId = cache.nextBatchId++;
        cache.pendingBatches.put(batchId, mutations);
        for (MutationOp op : mutations) {
            op.apply(cache.documents);
        }
        Map<DocKey, Map<String, Object>> changes = new HashMap<>();
        for (DocKey key : keys) {
            changes.put(key, cache.documents.get(key));
        }
        return new WriteResult(batchId, changes);
    }
}
