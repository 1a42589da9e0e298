// Stand-in for the error reporting's screenshot copy listener.
package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;

import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.SentryLevel;

public class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final int kind;
    public final ScreenshotRecorder owner;

    /** The view (the window's root) is not needed here. */
    public PixelCopyListener(int kind, ScreenshotRecorder owner, View view) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            owner.lastCaptureSuccessful.set(true);
            // Handed on unmasked here; the real recorder masks views first.
            owner.consumer.accept(owner.screenshot);
        } else {
            owner.lastCaptureSuccessful.set(false);
            owner.scope.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording: copy result " + result, null);
        }
    }
}
