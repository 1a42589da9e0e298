/*
 * Tests store-plugin kinds 18 to 20, which take a named app, an input and a void-result callback.
 * Kind 18 commits a batch of set, update and delete operations to the app's local cache, or
 * rejects the whole batch. Kind 19 deletes one document by path. Kind 20 enables, disables or
 * deletes indexes through a persistent cache's index manager. With a memory cache it logs and
 * still succeeds. Helpers reach the app's client and its cached documents so tests can seed and
 * inspect them directly.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.util.Log;
import bridge.channel.ChannelError;
import cloud.DiskCacheSettings;
import cloud.LocalCacheSettings;
import cloud.StoreSettings;
import core.StoreClient;
import firestoreplugin.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import model.DocKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StorePluginKindsTest {
    /**
     * A success with a null value is recorded as "ok", so a single success compares equal to this.
     */
    static final List<Object> OK = List.of("ok");
    static final DocKey A = new DocKey("rooms/a");

    /**
     * Runs the kind and returns every callback result in call order.
     */
    static List<Object> run(Object owner, Object input, int kind) {
        List<Object> calls = new ArrayList<>();
        new SwitchRunnable(owner, input, new VoidResult() {
            public void success(Object value) { calls.add(value == null ? "ok" : value); }
            public void error(Throwable error) { calls.add(error); }
        }, kind).run();
        return calls;
    }

    static FirestoreApp app(String name, LocalCacheSettings cache) {
        return new FirestoreApp(name, new StoreSettings(cache, false));
    }

    static StoreClient client(FirestoreApp app) {
        return PluginSupport.getFirestore(app).clientProvider.call(c -> c);
    }

    /**
     * The live document map, so writes to it seed the cache directly.
     */
    static Map<DocKey, Map<String, Object>> docs(FirestoreApp app) {
        return client(app).localCache.documents;
    }

    // Types: 2 update, 3 set, 4 delete.
    static WriteOperation set(String path, Map data, Boolean merge, List mergeFields) {
        return new WriteOperation(3, path, data, new WriteOptions(merge, mergeFields));
    }

    @Test
    public void kind18CommitsBatch() {
        FirestoreApp app = app("batch", null);
        // Seeded so the batch's delete has a document to remove.
        docs(app).put(new DocKey("rooms/c"), Map.of("name", "C"));
        // rooms/a goes to {A, 1}, then the merge to {A, 2}, then the update to {A, 5}; rooms/b
        // keeps only its name merge field; rooms/z is not created; rooms/c is deleted.
        List<WriteOperation> ops = List.of(
                set("rooms/a", Map.of("name", "A", "size", 1), null, null),
                set("rooms/a", Map.of("size", 2), true, null),
                set("rooms/b", Map.of("name", "B", "size", 3), false, List.of(List.of("name"))),
                new WriteOperation(2, "rooms/a", Map.of("size", 5), null),
                new WriteOperation(2, "rooms/z", Map.of("size", 9), null),
                new WriteOperation(4, "rooms/c", null, null));
        assertEquals(OK, run(app, ops, 18));
        assertEquals(Map.of("name", "A", "size", 5), docs(app).get(A));
        assertEquals(Map.of("name", "B"), docs(app).get(new DocKey("rooms/b")));
        assertEquals(2, docs(app).size());
        // An empty batch still succeeds.
        assertEquals(OK, run(app, List.of(), 18));
    }

    @Test
    public void kind18TypeZeroReportsErrorAndWritesNothing() {
        FirestoreApp app = app("type0", null);
        // The type 0 operation makes kind 18 report a single error and discard the valid set
        // before it too.
        List<Object> calls = run(app, List.of(set("rooms/a", Map.of("n", 1), null, null),
                new WriteOperation(0, "rooms/a", null, null)), 18);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0) instanceof ChannelError);
        assertTrue(docs(app).isEmpty());
    }

    @Test
    public void kind19DeletesDocument() {
        FirestoreApp app = app("delete", null);
        // Seeds the document through kind 18.
        run(app, List.of(set("rooms/a", Map.of("n", 1), null, null)), 18);
        assertTrue(docs(app).containsKey(A));
        assertEquals(OK, run(app, "rooms/a", 19));
        assertTrue(docs(app).isEmpty());
    }

    @Test
    public void kind20ManagesIndexesOfDiskCache() throws InterruptedException {
        // A disk cache gives the app an index manager, which kind 20 uses.
        FirestoreApp app = app("indexes", new DiskCacheSettings());
        StoreClient client = client(app);
        assertEquals(OK, run(app, IndexRequest.ENABLE, 20));
        assertTrue(client.localCache.indexAutoCreation);
        assertEquals(OK, run(app, IndexRequest.DISABLE, 20));
        assertFalse(client.localCache.indexAutoCreation);
        client.localCache.fieldIndexes.add("rooms.size");
        assertEquals(OK, run(app, IndexRequest.DELETE_ALL, 20));
        // Deletion finishes on the client's async queue, so the test waits for a task queued after
        // it before checking.
        CountDownLatch drained = new CountDownLatch(1);
        client.asyncQueue.enqueueAndForget(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        assertTrue(client.localCache.fieldIndexes.isEmpty());
    }

    @Test
    public void kind20MemoryCacheOnlyLogs() {
        // With a memory cache there is no index manager; ENABLE still reports success and logs at
        // debug level.
        FirestoreApp app = app("memory", new LocalCacheSettings());
        assertEquals(OK, run(app, IndexRequest.ENABLE, 20));
        assertNull(PluginSupport.getFirestore(app).indexManager);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FlutterFirestorePlugin").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("`PersistentCacheIndexManager` is not available.", item.msg);
    }
}
