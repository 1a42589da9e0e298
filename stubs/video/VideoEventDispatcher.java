// Stand-in for the video renderer's event dispatcher.
package video;

public class VideoEventDispatcher {
    public final VideoEventListener listener;

    public VideoEventDispatcher(VideoEventListener listener) {
        this.listener = listener;
    }
}
