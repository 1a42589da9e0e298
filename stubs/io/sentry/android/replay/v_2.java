// Stand-in for the recorder's main-thread handler holder.
package io.sentry.android.replay;

import android.os.Handler;
import android.os.Looper;

public class v_2 {
    public final Handler a = new Handler(Looper.getMainLooper());
}
