// Stand-in for the error reporting's logger.
package io.sentry;

import android.util.Log;

public class l_2 {
    /** WARNING is the only level. */
    public void f(o3_2 level, String message, Throwable error) {
        Log.w("reporting", message, error);
    }
}
