/*
 * Tests kinds 25, 26 and an unlisted kind (99) that wire error-reporting recorders and caches
 * through SwitchRunnable. Kind 25 draws a window's decor view into the recorder's bitmap, hands
 * the bitmap to the shot consumer and updates the recorder's success and content-changed flags.
 * When drawing fails, it logs a warning instead. Kind 26 writes a span context as JSON to
 * trace.json in the cache directory; with no span context it falls back to a default built from
 * the scope's trace context. The unlisted kind sends a start message with the replay directory and
 * screen configuration over a channel.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import events.TraceContext;
import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.Scope;
import io.sentry.protocol.SentryId;
import io.sentry.SpanContext;
import io.sentry.SpanId;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Native graphics mode gives bitmaps real pixels, which the pixel-colour assertion depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorReportingKindsTest {
    /**
     * A fresh directory per test, so each trace.json starts absent.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a new scope whose trace context has fixed trace and span IDs; kind 26's default
     * output repeats those IDs.
     */
    private static Scope scope() {
        return new Scope(new TraceContext(new SentryId("4bf92f3577b34da6a3ce929d0e0e4736"), new SpanId("00f067aa0ba902b7")));
    }

    @Test
    public void kind25CapturesTheWindowOrLogsTheFailure() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        // A solid red background gives a known colour to look for in the captured bitmap.
        decor.setBackgroundColor(Color.RED);
        List<Bitmap> shots = new ArrayList<>();
        // setup() has already laid the decor out, so its width and height are non-zero, as
        // createBitmap requires.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        ScreenshotRecorder recorder = new ScreenshotRecorder(scope(), bitmap, shots::add);
        // Starts as true so the test can check that a successful capture clears it.
        recorder.contentChanged.set(true);
        new SwitchRunnable(recorder, window, decor, 25).run();
        // Results are asserted only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(bitmap), shots);
        // A red centre pixel shows the decor was actually drawn into the bitmap.
        assertEquals(Color.RED, bitmap.getPixel(decor.getWidth() / 2, decor.getHeight() / 2));
        assertTrue(recorder.lastCaptureSuccessful.get());
        assertFalse(recorder.contentChanged.get());

        Bitmap recycled = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Drawing into a recycled bitmap fails, which drives the failure path; the success flag is
        // set to true first so the reset is visible.
        recycled.recycle();
        ScreenshotRecorder failing = new ScreenshotRecorder(scope(), recycled, shots::add);
        failing.lastCaptureSuccessful.set(true);
        new SwitchRunnable(failing, window, decor, 25).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failing.lastCaptureSuccessful.get());
        // Still one shot, so the failed capture delivered nothing to the consumer.
        assertEquals(1, shots.size());
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("reporting").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Failed to capture replay recording", warning.msg);
        assertNotNull(warning.throwable);
    }

    @Test
    public void kind26WritesTheDefaultOrGivenTrace() throws Exception {
        PersistingScopeObserver cache = new PersistingScopeObserver(tmp.getRoot());
        Path file = tmp.getRoot().toPath().resolve("trace.json");
        // A null span context makes kind 26 write the scope's trace and span IDs with op "default"
        // and origin "auto".
        new SwitchRunnable(cache, null, scope(), 26).run();
        assertEquals("{\"trace_id\":\"4bf92f3577b34da6a3ce929d0e0e4736\",\"span_id\":\"00f067aa0ba902b7\","
                + "\"op\":\"default\",\"origin\":\"auto\"}", Files.readString(file));
        // The given context has a parent span and sampled set to true; its output carries
        // parent_span_id and sampled, has no origin, and overwrites the earlier file.
        SpanContext given = new SpanContext(new SentryId("ab"), new SpanId("cd"), "http", new SpanId("ef"), true);
        new SwitchRunnable(cache, given, scope(), 26).run();
        assertEquals("{\"trace_id\":\"ab\",\"span_id\":\"cd\",\"op\":\"http\",\"parent_span_id\":\"ef\",\"sampled\":true}",
                Files.readString(file));
    }

    @Test
    public void defaultKindStartsTheRecordingOnTheChannel() {
        List<Object> sent = new ArrayList<>();
        // The stub records the channel name and message and never replies.
        SentryFlutterReplayRecorder recorder = new SentryFlutterReplayRecorder((channel, message, reply) -> {
            sent.add(channel);
            sent.add(message);
        });
        new SwitchRunnable(recorder, "/cache/replay", new ScreenshotRecorderConfig(720, 1280, 1), 99).run();
        // The message is a map of directory, width, height and frameRate, taken from the path and
        // the 720 by 1280, 1 fps configuration.
        assertEquals(List.of("ReplayRecorder.start",
                Map.of("directory", "/cache/replay", "width", 720, "height", 1280, "frameRate", 1)), sent);
    }
}
