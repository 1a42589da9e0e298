// Stand-in for the store's manager of the persistent cache's indexes.
package indexing;

import clients.ClientProvider;

public final class IndexManager {
    public final ClientProvider clientProvider;
    public final int kind;

    public IndexManager(ClientProvider clientProvider, int kind) {
        this.clientProvider = clientProvider;
        this.kind = kind;
    }

    public void enableIndexAutoCreation() {
        clientProvider.call(client -> client.localCache.indexAutoCreation = true);
    }

    public void disableIndexAutoCreation() {
        clientProvider.call(client -> client.localCache.indexAutoCreation = false);
    }
}
