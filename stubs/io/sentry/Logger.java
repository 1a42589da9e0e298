// Stand-in for the error reporting's logger.
package io.sentry;

import android.util.Log;

public class Logger {
    /** WARNING is the only level. */
    public void log(SentryLevel level, String message, Throwable error) {
        Log.w("reporting", message, error);
    }
}
