// Stand-in for the store's commit step: hands a batch's mutations to the client.
package player;

import com.google.android.gms.tasks.Task;
import core.StoreClient;
import writes.BatchWriter;

import java.util.function.Function;

public final class CommitTask implements Function<StoreClient, Task> {
    public final BatchWriter batch;
    public final int kind;

    public CommitTask(BatchWriter batch, int kind) {
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public Task apply(StoreClient client) {
        return client.write(batch.mutations);
    }
}
