// Stand-in for the audio renderer's event dispatcher.
package support;

import player.ComponentListener;

public class AudioEventDispatcher {
    public final ComponentListener listener;

    public AudioEventDispatcher(ComponentListener listener) {
        this.listener = listener;
    }
}
