// Stand-in for the store's deletion of one document.
package mutation;

import java.util.Map;
import model.DocKey;

public final class DeleteOp extends MutationOp {
    public DeleteOp(DocKey key, WriteCondition precondition) {
        super(key, null, null, precondition);
    }

    @Override
    Map<String, Object> write(Map<String, Object> doc) {
        return null;
    }
}
