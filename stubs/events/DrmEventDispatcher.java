// Stand-in for the content protection event dispatcher.
package events;

import source.PeriodId;

public class DrmEventDispatcher {
    public final int windowIndex;
    public final PeriodId periodId;

    public DrmEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
