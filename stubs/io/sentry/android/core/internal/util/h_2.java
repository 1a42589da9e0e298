// Stand-in for the error reporting's screenshot copy listener.
package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;

import io.sentry.android.replay.u_2;
import io.sentry.o3_2;

public class h_2 implements PixelCopy.OnPixelCopyFinishedListener {
    public final int kind;
    public final u_2 owner;

    /** The view (the window's root) is not needed here. */
    public h_2(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = (u_2) owner;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            owner.J.set(true);
            owner.consumer.accept(owner.E);
        } else {
            owner.J.set(false);
            owner.b.getLogger().f(o3_2.WARNING, "Failed to capture replay recording: copy result " + result, null);
        }
    }
}
