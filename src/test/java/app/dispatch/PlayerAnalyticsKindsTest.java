/*
 * Tests player analytics kinds 4 to 8 against a player whose timeline has periods a, b and c. Kind
 * 4 copies a queue of period IDs into the collector's period tracker and sets the playing, reading
 * and current periods. An empty queue clears the list but leaves those periods unchanged. Kinds 5
 * and 8 pass audio and video input-format changes to the collector's listeners with the playing
 * period's event time. Kinds 6 and 7 pass DRM and source-load events to a listener together with
 * the dispatcher's int and period ID. The class registers itself as a listener to record the
 * format events.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import analytics.*;
import com.google.common.collect.ImmutableList;
import decoder.*;
import events.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.*;
import source.*;
import support.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerAnalyticsKindsTest implements AnalyticsListener {
    /**
     * The collector and its tracker are read from this player, so the assertions inspect the state
     * kind 4 writes.
     */
    private final PlayerImpl player = new PlayerImpl();
    private final AnalyticsCollector collector = player.analyticsCollector;
    private final PeriodTracker tracker = collector.periodTracker;
    private final PeriodId a = new PeriodId("a");
    private final PeriodId b = new PeriodId("b");
    private final List<Object> got = new ArrayList<>();

    {
        // An instance initializer, so each test starts with the same three-period timeline.
        player.timeline = new Timeline(List.of("a", "b", "c"));
    }

    /**
     * Runs kind 4 with b as its period argument and then checks that playing is a, reading is b
     * and current is a.
     */
    private void queue(ImmutableList.Builder<PeriodId> builder) {
        new SwitchRunnable(new PeriodQueue(collector), builder, b, 4).run();
        assertEquals(List.of(a, b, a), List.of(tracker.playingPeriodId, tracker.readingPeriodId, tracker.currentPeriodId));
    }

    public void onAudioInputFormatChanged(EventTime t, MediaFormat f, ReuseEvaluation e) {
        got.addAll(List.of("audio", t, f, e));
    }

    public void onVideoInputFormatChanged(EventTime t, MediaFormat f, ReuseEvaluation e) {
        got.addAll(List.of("video", t, f, e));
    }

    @Test
    public void kind4TracksQueueAndKeepsPeriodsWhenEmpty() {
        queue(ImmutableList.<PeriodId>builder().add(a).add(b));
        assertEquals(List.of(a, b), tracker.queue);
        // Each queued period is mapped to the player's timeline.
        assertEquals(Map.of(a, player.timeline, b, player.timeline), tracker.timelines);
        // With index 1 and an empty queue, queue() still sees a, b, a, so the periods survive
        // while the queue empties.
        player.currentPeriodIndex = 1;
        queue(ImmutableList.<PeriodId>builder());
        assertEquals(List.of(), tracker.queue);
    }

    @Test
    public void kinds5And8SendFormatChanges() {
        queue(ImmutableList.<PeriodId>builder().add(a).add(b));
        // The queue is set first so a is the playing period; the event times below depend on it.
        collector.listeners.add(this);
        ComponentListener component = new ComponentListener(player);
        MediaFormat audio = new MediaFormat("audio/aac");
        MediaFormat video = new MediaFormat("video/avc");
        ReuseEvaluation reuse = new ReuseEvaluation("decoder");
        new SwitchRunnable(new AudioEventDispatcher(component), audio, reuse, 5).run();
        new SwitchRunnable(new VideoEventDispatcher(component), video, reuse, 8).run();
        // Both format events carry this time: the player's timeline with period a.
        EventTime time = new EventTime(player.timeline, a);
        assertEquals(List.of("audio", time, audio, reuse, "video", time, video, reuse), got);
        // The collector also stores the event time of each dispatched event under its event
        // number.
        assertEquals(Map.of(1009, time, 1017, time), collector.eventTimes);
    }

    @Test
    public void kinds6And7PassEventsToListeners() {
        Exception error = new Exception("license");
        DrmEventListener drm = (window, id, e) -> got.addAll(List.of(window, id, e));
        // The dispatcher's int 2 and period a reach the listener ahead of the error; kind 7 does
        // the same with 3, b and the load data.
        new SwitchRunnable(new DrmEventDispatcher(2, a), drm, error, 6).run();
        LoadData data = new LoadData(1);
        SourceEventListener source = (window, id, d) -> got.addAll(List.of(window, id, d));
        new SwitchRunnable(new EventDispatcher(3, b), source, data, 7).run();
        assertEquals(List.of(2, a, error, 3, b, data), got);
    }
}
