// Stand-in for the store's holder of its lazily started client.
package clients;

import core.StoreClient;

import java.util.function.Function;

public final class ClientProvider {
    public StoreClient client;

    public synchronized void ensureStarted() {
        if (client == null) {
            client = new StoreClient();
        }
    }

    public synchronized <T> T call(Function<StoreClient, T> action) {
        ensureStarted();
        return action.apply(client);
    }
}
