// Stand-in for the screen recording's size and frame rate.
package io.sentry.android.replay;

public record ScreenshotRecorderConfig(int width, int height, int frameRate) {
}
