// Stand-in for the store's client.
package core;

import app.dispatch.SwitchRunnable;
import cloud.EventListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import local.LocalCache;

public final class StoreClient {
    public final LocalCache localCache = new LocalCache();
    public final SyncCoordinator syncCoordinator = new SyncCoordinator(localCache);
    public final AsyncQueue asyncQueue = new AsyncQueue();
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean terminated;

    public StoreClient() {
        syncCoordinator.callback = (changes, error) -> listeners.forEach(l -> l.onEvent(changes, error));
    }

    public void verifyNotTerminated() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    public Task<Void> write(List<?> mutations) {
        verifyNotTerminated();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        asyncQueue.enqueueAndForget(new SwitchRunnable(this, mutations, source, 12));
        return source.getTask();
    }
}
