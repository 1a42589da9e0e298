// Stand-in for the store's cached target data.
package local;

import com.google.firebase.Timestamp;
import core.QueryTarget;

public record TargetRecord(QueryTarget target, int targetId, Timestamp version, TargetPurpose purpose) {
}
