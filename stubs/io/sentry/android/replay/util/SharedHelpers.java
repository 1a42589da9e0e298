// Stand-in for the app's shared static helpers: the font provider lookup, channel errors.
package io.sentry.android.replay.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.dispatch.FontConfig;
import app.dispatch.FontRequestLoader;
import bridge.channel.ChannelError;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class SharedHelpers {
    /** The first provider that answers the emoji font action, or null. */
    public static FontConfig emojiFontConfig(Context context) {
        List<ResolveInfo> found = context.getPackageManager().queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        return found.isEmpty() ? null : new FontConfig(new FontRequestLoader(found.get(0).providerInfo.authority));
    }

    public static ChannelError noUserError() {
        return new ChannelError("NO_CURRENT_USER", "No user currently signed in.", null);
    }

    /** An ExecutionException gives way to its cause, whose message is kept. */
    public static ChannelError toChannelError(Exception e) {
        Throwable error = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
        return new ChannelError("unknown", error.getMessage(), null);
    }
}
