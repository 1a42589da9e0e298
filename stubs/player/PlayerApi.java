// Stand-in for the player's public interface.
package player;

public interface PlayerApi {
    Timeline getCurrentTimeline();

    int getCurrentPeriodIndex();
}
