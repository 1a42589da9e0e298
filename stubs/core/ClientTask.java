// Stand-in for the store's client task that deletes every field index.
package core;

public final class ClientTask implements Runnable {
    public final StoreClient client;
    public final int kind;

    public ClientTask(StoreClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.localCache.fieldIndexes.clear();
    }
}
