// Stand-in for the engine's side of a channel; the engine hands it in.
package messaging;

public interface Messenger {
    void send(String channel, Object message, ReplyListener reply);
}
