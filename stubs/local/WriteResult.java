// Stand-in for the store's result of a local write.
package local;

import java.util.Map;
import model.DocKey;

public final class WriteResult {
    public final int batchId;
    public final Map<DocKey, Map<String, Object>> changes;

    public WriteResult(int batchId, Map<DocKey, Map<String, Object>> changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
