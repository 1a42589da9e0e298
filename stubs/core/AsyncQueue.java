// Stand-in for the store's queue that runs its work on one background thread.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public void enqueueAndForget(Runnable task) {
        executor.execute(task);
    }
}
