// Stand-in for the store's write of one document.
package mutation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import model.DocKey;

public class MutationOp {
    private static final Object ABSENT = new Object();
    public final DocKey key;
    public final Map<String, Object> data;
    /** Dotted field paths to write; null writes the whole document. */
    public final Set<String> fieldMask;
    public final WriteCondition precondition;

    public MutationOp(DocKey key, Map<String, Object> data, Set<String> fieldMask, WriteCondition precondition) {
        this.key = key;
        this.data = data;
        this.fieldMask = fieldMask;
        this.precondition = precondition;
    }

    public void apply(Map<DocKey, Map<String, Object>> documents) {
        documents.compute(key, (k, doc) -> precondition.exists() == null || precondition.exists() == (doc != null) ? write(doc) : doc);
    }

    /** The document's new fields, null when deleted. */
    Map<String, Object> write(Map<String, Object> doc) {
        if (fieldMask == null) {
            return new HashMap<>(data);
        }
        Map<String, Object> result = doc == null ? new HashMap<>() : doc;
        for (String path : fieldMask) {
            Object value = data;
            // An update keys its values by dotted path; a merge nests them.
            for (String name : data.containsKey(path) ? new String[] {path} : path.split("\\.")) {
                value = value instanceof Map<?, ?> m && m.containsKey(name) ? m.get(name) : ABSENT;
            }
            result = with(result, path.split("\\."), 0, value);
        }
        return result;
    }

    /** A copy of the map with the value at the path from index i set, or removed when ABSENT. */
    private static Map<String, Object> with(Object old, String[] names, int i, Object value) {
        Map<String, Object> map = new HashMap<>(old instanceof Map<?, ?> m ? (Map<String, Object>) m : Map.of());
        Object v = i < names.length - 1 ? with(map.get(names[i]), names, i + 1, value) : value;
        if (v == ABSENT) {
            map.remove(names[i]);
        } else {
            map.put(names[i], v);
        }
        return map;
    }
}
