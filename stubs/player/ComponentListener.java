// Stand-in for the player's listener to its renderers.
package player;

import video.VideoEventListener;

public class ComponentListener implements VideoEventListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
