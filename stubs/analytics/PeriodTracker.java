// Stand-in for the analytics period tracker.
package analytics;

import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import player.PlayerApi;
import player.Timeline;
import source.PeriodId;

public final class PeriodTracker {
    public ImmutableList<PeriodId> queue = ImmutableList.of();
    public PeriodId playingPeriodId;
    public PeriodId readingPeriodId;
    public PeriodId currentPeriodId;
    public final Timeline.Period period = new Timeline.Period();
    public final Map<PeriodId, Timeline> timelines = new HashMap<>();

    /**
     * Matches a queued period to the player's current period by uid alone; the player library's
     * own tracker also compares ad group and ad indexes before counting a period as a match.
     */
    public static PeriodId findCurrentPeriodId(PlayerApi player, ImmutableList<PeriodId> queue, PeriodId playing, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        Object uid = timeline.getPeriod(player.getCurrentPeriodIndex(), period).uid;
        for (PeriodId id : queue) {
            if (Objects.equals(uid, id.periodUid())) {
                return id;
            }
        }
        return queue.isEmpty() && playing != null && Objects.equals(uid, playing.periodUid()) ? playing : null;
    }

    public void updateTimeline(Timeline timeline) {
        for (PeriodId id : new PeriodId[] {playingPeriodId, readingPeriodId, currentPeriodId}) {
            if (id != null && timeline.indexOfPeriod(id.periodUid()) != -1) {
                timelines.put(id, timeline);
            }
        }
    }
}
