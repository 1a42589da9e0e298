// Stand-in for the engine's channel reply listener.
package messaging;

public interface ReplyListener {
    void onMessage(Object message);
}
