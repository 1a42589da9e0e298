// Stand-in for the store's bundle loader: gathers a bundle's elements, then writes them to the cache.
package bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BundleLoader {
    private final local.LocalCache cache;
    private final BundleMetadata metadata;
    private final List<NamedQuery> queries = new ArrayList<>();
    private final Map<model.DocKey, Map<String, Object>> documents = new LinkedHashMap<>();
    private long bytesLoaded;

    public BundleLoader(local.LocalCache cache, BundleMetadata metadata) {
        this.cache = cache;
        this.metadata = metadata;
    }

    // Progress only for documents; null for other elements.
    public cloud.BundleProgress addElement(BundleElement element, long bytes) {
        bytesLoaded += bytes;
        if (element instanceof NamedQuery q) {
            queries.add(q);
        } else if (element instanceof BundleDocument d) {
            documents.put(d.key, d.data);
            return new cloud.BundleProgress(documents.size(), metadata.totalDocuments, bytesLoaded, metadata.totalBytes, null, 2);
        }
        return null;
    }

    public Map<model.DocKey, Map<String, Object>> applyChanges() {
        cache.persistence.runInTransaction("Apply bundle documents", () -> {
            cache.documents.putAll(documents);
            queries.forEach(q -> cache.namedQueries.put(q.name, q));
        });
        return documents;
    }
}
