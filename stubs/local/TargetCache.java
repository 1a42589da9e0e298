// Stand-in for the store's cache of query targets.
package local;

import com.google.firebase.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TargetCache {
    public final Map<Integer, TargetRecord> targets = new HashMap<>();

    public void addTargetData(TargetRecord record) {
        targets.put(record.targetId(), record);
    }

    /** Time zero: no server snapshot ever arrives here. */
    public Timestamp getLastRemoteSnapshotVersion() {
        return new Timestamp(new Date(0));
    }
}
