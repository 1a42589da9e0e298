// Stand-in for the store's set options: overwrite, or merge all or some fields.
package cloud;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public record SetMode(boolean merge, Set<String> fields) {
    public static final SetMode OVERWRITE = new SetMode(false, null);
    public static final SetMode MERGE = new SetMode(true, null);

    public static SetMode mergeFieldPaths(List<String> paths) {
        return new SetMode(true, new HashSet<>(paths));
    }

    /** The paths a set writes; null overwrites the whole document. */
    public Set<String> fieldMask(Map<String, Object> data) {
        return !merge ? null : fields != null ? fields : new HashSet<>(data.keySet());
    }
}
