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
import io.sentry.android.replay.u_2;
import io.sentry.android.replay.w_2;
import io.sentry.cache.g_2;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.k2_2;
import io.sentry.protocol.t_2;
import io.sentry.r4_2;
import io.sentry.t4_2;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorReportingKindsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static k2_2 scope() {
        return new k2_2(new TraceContext(new t_2("4bf92f3577b34da6a3ce929d0e0e4736"), new t4_2("00f067aa0ba902b7")));
    }

    @Test
    public void kind25CapturesTheWindowOrLogsTheFailure() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        decor.setBackgroundColor(Color.RED);
        List<Bitmap> shots = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        u_2 recorder = new u_2(scope(), bitmap, shots::add);
        recorder.H.set(true);
        new SwitchRunnable(recorder, window, decor, 25).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(bitmap), shots);
        assertEquals(Color.RED, bitmap.getPixel(decor.getWidth() / 2, decor.getHeight() / 2));
        assertTrue(recorder.J.get());
        assertFalse(recorder.H.get());

        Bitmap recycled = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        u_2 failing = new u_2(scope(), recycled, shots::add);
        failing.J.set(true);
        new SwitchRunnable(failing, window, decor, 25).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failing.J.get());
        assertEquals(1, shots.size());
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("reporting").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Failed to capture replay recording", warning.msg);
        assertNotNull(warning.throwable);
    }

    @Test
    public void kind26WritesTheDefaultOrGivenTrace() throws Exception {
        g_2 cache = new g_2(tmp.getRoot());
        Path file = tmp.getRoot().toPath().resolve("trace.json");
        new SwitchRunnable(cache, null, scope(), 26).run();
        assertEquals("{\"trace_id\":\"4bf92f3577b34da6a3ce929d0e0e4736\",\"span_id\":\"00f067aa0ba902b7\","
                + "\"op\":\"default\",\"origin\":\"auto\"}", Files.readString(file));
        r4_2 given = new r4_2(new t_2("ab"), new t4_2("cd"), "http", new t4_2("ef"), true);
        new SwitchRunnable(cache, given, scope(), 26).run();
        assertEquals("{\"trace_id\":\"ab\",\"span_id\":\"cd\",\"op\":\"http\",\"parent_span_id\":\"ef\",\"sampled\":true}",
                Files.readString(file));
    }

    @Test
    public void defaultKindStartsTheRecordingOnTheChannel() {
        List<Object> sent = new ArrayList<>();
        SentryFlutterReplayRecorder recorder = new SentryFlutterReplayRecorder((channel, message, reply) -> {
            sent.add(channel);
            sent.add(message);
        });
        new SwitchRunnable(recorder, "/cache/replay", new w_2(720, 1280, 1), 99).run();
        assertEquals(List.of("ReplayRecorder.start",
                Map.of("directory", "/cache/replay", "width", 720, "height", 1280, "frameRate", 1)), sent);
    }
}
