// Stand-in for the video renderer's event listener.
package video;

public interface VideoEventListener {
}
