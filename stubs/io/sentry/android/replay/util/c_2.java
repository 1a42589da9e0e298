// Stand-in for the app's shared static helpers: null checks, the font provider lookup, channel errors.
package io.sentry.android.replay.util;

import bridge.channel.ChannelError;

import java.util.concurrent.ExecutionException;

public final class c_2 {
    public static void h(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The first provider that answers the emoji font action, or null. */
    public static app.dispatch.FontConfig l(android.content.Context context) {
        var found = context.getPackageManager().queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        return found.isEmpty() ? null
                : new app.dispatch.FontConfig(new app.dispatch.FontRequestLoader(found.get(0).providerInfo.authority));
    }

    public static ChannelError P() {
        return new ChannelError("NO_CURRENT_USER", "No user currently signed in.", null);
    }

    /** An ExecutionException gives way to its cause, whose message is kept. */
    public static ChannelError R(Exception e) {
        Throwable error = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
        return new ChannelError("unknown", error.getMessage(), null);
    }
}
