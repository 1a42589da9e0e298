// Stand-in for the content protection event listener.
package events;

import source.PeriodId;

public interface DrmEventListener {
    void onError(int windowIndex, PeriodId periodId, Exception error);
}
