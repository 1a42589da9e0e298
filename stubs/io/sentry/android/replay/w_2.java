// Stand-in for the screen recording's size and frame rate.
package io.sentry.android.replay;

public record w_2(int width, int height, int frameRate) {
}
