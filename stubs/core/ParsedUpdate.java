// Stand-in for the store's parsed update: its data and the field paths it writes.
package core;

import model.DocKey;
import mutation.MutationOp;
import mutation.WriteCondition;

import java.util.Map;
import java.util.Set;

public record ParsedUpdate(Map<String, Object> data, Set<String> fieldMask) {
    public MutationOp toMutation(DocKey key, WriteCondition precondition) {
        return new MutationOp(key, data, fieldMask, precondition);
    }
}
