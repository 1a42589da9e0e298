// Stand-in for the engine plugin's screen recorder, which starts recording over a channel.
package io.sentry.flutter;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import messaging.Messenger;

import java.util.Map;
import java.util.TreeMap;

public class SentryFlutterReplayRecorder {
    private final Messenger channel;

    public SentryFlutterReplayRecorder(Messenger channel) {
        this.channel = channel;
    }

    public static void start(SentryFlutterReplayRecorder recorder, String cacheDirPath, ScreenshotRecorderConfig config) {
        recorder.channel.send("ReplayRecorder.start", new TreeMap<>(Map.of("directory", cacheDirPath,
                "width", config.width(), "height", config.height(), "frameRate", config.frameRate())), null);
    }
}
