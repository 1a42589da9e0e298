// Stand-in for the error reporting's screen recorder.
package io.sentry.android.replay;

import android.graphics.Bitmap;

import io.sentry.Scope;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class ScreenshotRecorder {
    public final Scope scope;
    public final MainLooperHandler mainLooperHandler = new MainLooperHandler();
    public final Bitmap screenshot;
    public final AtomicBoolean contentChanged = new AtomicBoolean(), lastCaptureSuccessful = new AtomicBoolean();
    public final Consumer<Bitmap> consumer;

    public ScreenshotRecorder(Scope scope, Bitmap screenshot, Consumer<Bitmap> consumer) {
        this.scope = scope;
        this.screenshot = screenshot;
        this.consumer = consumer;
    }
}
