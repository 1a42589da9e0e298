// Stand-in for the error reporting's screen recorder.
package io.sentry.android.replay;

import android.graphics.Bitmap;

import io.sentry.k2_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class u_2 {
    public final k2_2 b;
    public final v_2 c = new v_2();
    public final Bitmap E;
    /** H: the content changed since the last capture; J: the last capture succeeded. */
    public final AtomicBoolean H = new AtomicBoolean(), J = new AtomicBoolean();
    public final Consumer<Bitmap> consumer;

    public u_2(k2_2 b, Bitmap E, Consumer<Bitmap> consumer) {
        this.b = b;
        this.E = E;
        this.consumer = consumer;
    }
}
