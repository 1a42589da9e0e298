// Stand-in for the store's local document cache.
package local;

import analytics.IdCounter;
import bundle.BundleMetadata;
import bundle.NamedQuery;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import model.DocKey;
import mutation.MutationOp;

public final class LocalCache {
    public final Persistence persistence = new Persistence();
    public final TargetCache targetCache = persistence.getTargetCache();
    public final IdCounter targetIdGenerator = new IdCounter();
    public final Map<DocKey, Map<String, Object>> documents = new HashMap<>();
    public final Map<String, NamedQuery> namedQueries = new HashMap<>();
    public final Map<String, BundleMetadata> bundles = new HashMap<>();
    public final TreeMap<Integer, List<MutationOp>> pendingBatches = new TreeMap<>();
    public int nextBatchId = 1;
    public final Set<Object> fieldIndexes = new HashSet<>();
    public boolean indexAutoCreation;

    public boolean hasNewerBundle(BundleMetadata metadata) {
        BundleMetadata saved = bundles.get(metadata.id);
        return saved != null && saved.createTime >= metadata.createTime;
    }
}
