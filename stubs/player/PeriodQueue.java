// Stand-in for the player's queue of media periods.
package player;

import analytics.AnalyticsCollector;

public class PeriodQueue {
    public final AnalyticsCollector analyticsCollector;

    public PeriodQueue(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
