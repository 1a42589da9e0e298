package app.dispatch;

import java.util.concurrent.ThreadPoolExecutor;

/** The font provider is a device service: a load only reports its authority as loaded, on the executor. */
public final class FontRequestLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    final String authority;

    public FontRequestLoader(String authority) {
        this.authority = authority;
    }

    /**
     * executor must be assigned before this is called. The callback then runs on the executor, not
     * on the caller's thread.
     */
    public void load(LoadCallback callback) {
        synchronized (lock) {
            executor.execute(() -> callback.onLoaded(authority));
        }
    }
}
