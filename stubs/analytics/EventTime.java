// Stand-in for the analytics time and place of an event.
package analytics;

public record EventTime(player.Timeline timeline, source.PeriodId periodId) {
}
