// Stand-in for the recorder's main-thread handler holder.
package io.sentry.android.replay;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
