// Stand-in for the store's holder of a newly allocated target.
package holders;

import local.TargetRecord;

public final class TargetHolder {
    public int targetId;
    public TargetRecord targetRecord;
}
