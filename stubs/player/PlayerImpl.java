// Stand-in for the player implementation.
package player;

import analytics.AnalyticsCollector;

public class PlayerImpl implements PlayerApi {
    public Timeline timeline;
    public int currentPeriodIndex;
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector(this);

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }
}
