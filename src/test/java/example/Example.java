/*
 * Makes, by hand, the calls that the other side of the channel would make, and prints each outcome
 * to standard output instead of asserting anything. It runs a two-write batch on one document
 * through SwitchRunnable, then reads that document back out of the store client's local cache. It
 * then feeds a success reply and an error reply to a ChannelReplyHandler, and starts a replay
 * recorder whose messenger only prints. The cache read has to come after the batch, because the
 * client it walks through is only created once the store is first used.
 */
package example;

import app.dispatch.SwitchRunnable;
import bridge.channel.ChannelError;
import bridge.channel.ChannelReplyHandler;
import cloud.LocalCacheSettings;
import cloud.StoreSettings;
import firestoreplugin.FirestoreApp;
import firestoreplugin.PluginSupport;
import firestoreplugin.VoidResult;
import firestoreplugin.WriteOperation;
import firestoreplugin.WriteOptions;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import messaging.Messenger;
import model.DocKey;
import results.ResultFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Plays the engine's part: a batch commit, two channel replies and a replay recorder start. */
public final class Example {
    public static void main(String[] args) {
        FirestoreApp app = new FirestoreApp("example", new StoreSettings(new LocalCacheSettings(), false));
        // Type 3 is a set, type 2 an update of the same document.
        List<WriteOperation> operations = List.of(
                new WriteOperation(3, "rooms/a", Map.of("name", "Lobby", "size", 4), new WriteOptions(null, null)),
                new WriteOperation(2, "rooms/a", Map.of("size", 5), null));
        // The batch outcome arrives through this VoidResult: success prints the value, and error
        // prints only the exception message.
        new SwitchRunnable(app, operations, new VoidResult() {
            public void success(Object value) {
                System.out.println("batch: success(" + value + ")");
            }

            public void error(Throwable error) {
                System.out.println("batch: error(" + error.getMessage() + ")");
            }
        }, 18).run();
        // ClientProvider.client stays null until ensureStarted or call has run, so this chain
        // relies on the batch above having started the client; otherwise it throws
        // NullPointerException.
        Map stored = PluginSupport.getFirestore(app).clientProvider.client.localCache.documents.get(new DocKey("rooms/a"));
        // If both writes applied in order, the set wrote name Lobby and size 4 and the update then
        // changed size to 5, so this prints a map with name Lobby and size 5. It prints null if
        // nothing is cached under that key.
        System.out.println("rooms/a: " + stored);

        // The callback gets either a ResultFactory.Failure that carries a ChannelError, or the
        // success value itself.
        ChannelReplyHandler handler = new ChannelReplyHandler(result -> {
            if (result instanceof ResultFactory.Failure) {
                ChannelError error = (ChannelError) ((ResultFactory.Failure) result).error;
                System.out.println("reply: failure " + error.getCode() + ", " + error.getMessage() + ", " + error.getDetails());
            } else {
                System.out.println("reply: success " + result.getClass().getSimpleName());
            }
        }, "example.channel", 0);
        // An empty reply is a success and prints "reply: success Unit", since the handler passes
        // Unit.INSTANCE for it.
        handler.onMessage(List.of());
        // Arrays.asList is used because List.of throws NullPointerException on the null details
        // element; this triple prints as a failure with "not-found, No item, null".
        handler.onMessage(Arrays.asList("not-found", "No item", null));

        // Messenger implemented as a lambda: it prints the channel and message of each send and
        // ignores the reply argument.
        Messenger printer = (channel, message, reply) -> System.out.println("sent on " + channel + ": " + message);
        // Any message the recorder sends while starting shows up as a "sent on example channel"
        // line from the printer above.
        new SwitchRunnable(new SentryFlutterReplayRecorder(printer), "/tmp/replays", new ScreenshotRecorderConfig(720, 1280, 1), 99).run();
    }
}
