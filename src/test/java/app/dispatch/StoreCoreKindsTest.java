/*
 * Plain JUnit tests for store kinds 9 and 12 to 14. Kind 9 passes a value and error to a wrapped
 * listener unless it is muted. Kind 12 applies a list of mutations to the local cache, raises one
 * snapshot event and completes the given task. Kind 13 assigns target IDs two apart and stores a
 * target record for each. Kind 14 runs a task-returning callable on an executor and bridges its
 * outcome into a completion source.
 */
package app.dispatch;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.*;
import com.google.firebase.Timestamp;
import core.*;
import holders.TargetHolder;
import java.util.*;
import java.util.concurrent.*;
import local.*;
import model.DocKey;
import mutation.*;
import org.junit.Test;

public class StoreCoreKindsTest {
    @Test
    public void kind9PassesEventUnlessMuted() {
        List<Object> got = new ArrayList<>();
        AsyncEventListener listener = new AsyncEventListener((v, e) -> got.addAll(Arrays.asList(v, e)));
        cloud.StoreException error = new cloud.StoreException("e", null, null);
        new SwitchRunnable(listener, "v", error, 9).run();
        listener.muted = true;
        // Muted, so this event is dropped and got keeps only the first pair.
        new SwitchRunnable(listener, "w", null, 9).run();
        assertEquals(List.of("v", error), got);
    }

    @Test
    public void kind12WritesLocallyThenServerTakesBatch() {
        StoreClient client = new StoreClient();
        List<Object> events = new ArrayList<>();
        client.listeners.add((v, e) -> events.add(v));
        DocKey key = new DocKey("c/d");
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // Both mutations hit c/d: the first sets a=1, and the second, masked to field b, adds b=2
        // to give {a: 1, b: 2}.
        List<MutationOp> ops = List.of(new MutationOp(key, Map.of("a", 1), null, WriteCondition.NONE),
                new MutationOp(key, Map.of("b", 2), Set.of("b"), WriteCondition.NONE));
        new SwitchRunnable(client, ops, done, 12).run();
        Map<String, Object> doc = Map.of("a", 1, "b", 2);
        assertEquals(doc, client.localCache.documents.get(key));
        // One event with the merged document, raised after both mutations.
        assertEquals(List.of(Map.of(key, doc)), events);
        assertTrue(done.getTask().isSuccessful());
    }

    @Test
    public void kind13GivesEveryOtherTargetId() {
        LocalCache cache = new LocalCache();
        // Two fresh targets on one cache; the assigned IDs must be 2 and then 4.
        for (int id = 2; id <= 4; id += 2) {
            TargetHolder holder = new TargetHolder();
            QueryTarget target = new QueryTarget("c", null, List.of(), List.of(), id, null, null);
            new SwitchRunnable(cache, holder, target, 13).run();
            assertEquals(id, holder.targetId);
            // Each record has snapshot time 0 and purpose LISTEN, and the target cache stores that
            // same instance under its ID.
            assertEquals(new TargetRecord(target, id, new Timestamp(new Date(0)), TargetPurpose.LISTEN), holder.targetRecord);
            assertSame(holder.targetRecord, cache.targetCache.targets.get(id));
        }
    }

    private static Task<Object> run14(Callable<?> call) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Runnable::run executes inline, so the task is already complete when run() returns.
        new SwitchRunnable(call, (Executor) Runnable::run, source, 14).run();
        return source.getTask();
    }

    @Test
    public void kind14BridgesTaskOrFailsOnThrow() {
        Exception boom = new Exception();
        assertEquals("r", run14(() -> Tasks.forResult("r")).getResult());
        // A thrown Exception becomes the task's exception unchanged.
        assertSame(boom, run14(() -> { throw boom; }).getException());
        // A thrown Error is reported as an IllegalStateException.
        assertTrue(run14(() -> { throw new Error(); }).getException() instanceof IllegalStateException);
    }
}
