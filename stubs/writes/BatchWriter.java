// Stand-in for the store's write batch.
package writes;

import cloud.DocumentRef;
import cloud.SetMode;
import com.google.firebase.firestore.FirebaseFirestore;
import mutation.MutationOp;
import mutation.WriteCondition;

import java.util.ArrayList;
import java.util.Map;

public final class BatchWriter {
    public final FirebaseFirestore firestore;
    public final ArrayList<MutationOp> mutations = new ArrayList<>();
    public boolean committed;

    public BatchWriter(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("Batch already committed");
        }
    }

    public void set(DocumentRef reference, Map<String, Object> data, SetMode mode) {
        firestore.validateReference(reference);
        verifyNotCommitted();
        // Unlike Firestore's WriteBatch, which parses the data into field values first, this stub
        // stores the raw map.
        mutations.add(new MutationOp(reference.key, data, mode.fieldMask(data), WriteCondition.NONE));
    }
}
