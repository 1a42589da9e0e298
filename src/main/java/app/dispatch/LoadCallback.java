package app.dispatch;

import helpers.SharedOps;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes a finished font load on, then shuts down the executor that ran it. */
public final class LoadCallback {
    final SharedOps callback;
    final ThreadPoolExecutor executor;

    public LoadCallback(SharedOps callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    void onLoaded(String authority) {
        try {
            callback.onLoaded(authority);
        } finally {
            // This is in finally, so the executor is shut down even when the callback throws.
            // Tests wait for its termination.
            executor.shutdown();
        }
    }
}
