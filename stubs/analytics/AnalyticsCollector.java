// Stand-in for the player's analytics collector.
package analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import player.PlayerApi;
import source.PeriodId;

public final class AnalyticsCollector {
    public final PlayerApi player;
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final List<AnalyticsListener> listeners = new ArrayList<>();
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    public AnalyticsCollector(PlayerApi player) {
        this.player = player;
    }

    public EventTime currentEventTime() {
        PeriodId id = periodTracker.currentPeriodId;
        return new EventTime(periodTracker.timelines.getOrDefault(id, player.getCurrentTimeline()), id);
    }

    public void sendEvent(EventTime eventTime, int eventId, FormatChangedEvent event) {
        eventTimes.put(eventId, eventTime);
        for (AnalyticsListener listener : listeners) {
            event.invoke(listener);
        }
    }
}
