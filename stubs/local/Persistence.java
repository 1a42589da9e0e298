// Stand-in for the store's persistence layer, kept in memory: a transaction runs under a lock.
package local;

import java.util.function.Supplier;

public final class Persistence {
    private final TargetCache targetCache = new TargetCache();

    public synchronized void runInTransaction(String action, Runnable operation) {
        operation.run();
    }

    public synchronized <T> T callInTransaction(String action, Supplier<T> operation) {
        return operation.get();
    }

    public TargetCache getTargetCache() {
        return targetCache;
    }
}
