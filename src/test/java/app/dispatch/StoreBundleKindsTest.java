/*
 * Tests kinds 10 and 11. Kind 10 reads a length-prefixed bundle into a store client: a metadata
 * element first, then named queries and documents. It writes the documents to the local cache,
 * raises one listener event and reports progress on a bundle task. Kind 11 then looks up a named
 * query the bundle stored. Loading a bundle ID already recorded completes without writing. A
 * bundle that does not start with metadata fails the task with INVALID_ARGUMENT. Each load must
 * close its input stream.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bundle.BundleReader;
import cloud.BundleProgress;
import cloud.BundleTask;
import cloud.StoreErrorCode;
import cloud.StoreException;
import com.google.android.gms.tasks.TaskCompletionSource;
import core.CoreQuery;
import core.LimitType;
import core.StoreClient;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import local.LocalCache;
import model.DocKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Bundles are parsed with org.json, which needs the Android runtime.
@RunWith(RobolectricTestRunner.class)
public class StoreBundleKindsTest {
    /**
     * Records close() instead of closing, so load() can check that the reader closed its input.
     */
    static class Input extends ByteArrayInputStream {
        boolean closed;

        Input(String s) {
            super(s.getBytes());
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    final StoreClient client = new StoreClient();
    /**
     * The local cache of the client's sync coordinator, where kind 10 writes documents and bundle
     * metadata.
     */
    final LocalCache cache = client.syncCoordinator.localCache;
    final List<Object> events = new ArrayList<>();
    /**
     * Every progress update in the order the task received it.
     */
    final List<BundleProgress> seen = new ArrayList<>();

    /**
     * Prefixes the element with its length, for example el("{}") gives "2{}"; the bodies here are
     * ASCII, so character and byte counts match.
     */
    static String el(String json) {
        return json.length() + json;
    }

    /**
     * The task records each update in seen, and super keeps the latest one in task.progress.
     */
    BundleTask load(String bundle) {
        BundleTask task = new BundleTask() {
            @Override
            public void updateProgress(BundleProgress p) {
                seen.add(p);
                super.updateProgress(p);
            }
        };
        Input in = new Input(bundle);
        new SwitchRunnable(client, new BundleReader(in), task, 10).run();
        // Kind 10 must close the input stream.
        assertTrue(in.closed);
        return task;
    }

    @Test
    public void kinds10And11LoadBundleThenFindNamedQuery() {
        client.listeners.add((value, error) -> events.add(value));
        String query = el("{\"namedQuery\":{\"name\":\"recent\",\"path\":\"rooms\",\"limit\":5,\"limitType\":\"LAST\"}}");
        String a = el("{\"document\":{\"name\":\"rooms/a\",\"fields\":{\"n\":1,\"tag\":{\"x\":\"y\"}}}}");
        String b = el("{\"document\":{\"name\":\"rooms/b\",\"fields\":{\"n\":2}}}");
        // Only the elements after the metadata count toward totalBytes, which the progress byte
        // counts are measured against.
        long total = (query + a + b).length();
        String bundle = el("{\"metadata\":{\"id\":\"b1\",\"createTime\":100,\"totalDocuments\":2,\"totalBytes\":" + total + "}}") + query + a + b;

        BundleTask task = load(bundle);
        // After document a, the bytes read include the named query, although only documents are
        // counted.
        long first = (query + a).length();
        // Three updates with state 2: before any document, after a and after b.
        assertEquals(List.of(new BundleProgress(0, 2, 0, total, null, 2), new BundleProgress(1, 2, first, total, null, 2),
                new BundleProgress(2, 2, total, total, null, 2)), seen);
        // The final progress has the same counts but state 3, and no such update appears in seen.
        assertEquals(new BundleProgress(2, 2, total, total, null, 3), task.progress);
        // The nested tag map is kept as a map value.
        Map<DocKey, Map<String, Object>> docs = Map.of(new DocKey("rooms/a"), Map.of("n", 1, "tag", Map.of("x", "y")),
                new DocKey("rooms/b"), Map.of("n", 2));
        assertEquals(docs, cache.documents);
        // Both documents arrive in a single listener event.
        assertEquals(List.of(docs), events);
        // The metadata is stored under bundle ID b1 with its createTime.
        assertEquals(100, cache.bundles.get("b1").createTime);

        TaskCompletionSource<Object> found = new TaskCompletionSource<>();
        new SwitchRunnable(client, "recent", found, 11).run();
        // The stored query keeps its path, limit 5 and LAST limit type.
        assertEquals(new CoreQuery("rooms", null, List.of(), List.of(), 5, LimitType.LAST, null, null), found.getTask().getResult());
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        new SwitchRunnable(client, "other", missing, 11).run();
        assertTrue(missing.getTask().isComplete());
        // An unknown name completes the task with null rather than failing it.
        assertNull(missing.getTask().getResult());

        // The same bundle again: complete at once, nothing written.
        cache.documents.clear();
        seen.clear();
        task = load(bundle);
        assertEquals(new BundleProgress(2, 2, total, total, null, 3), task.progress);
        assertTrue(seen.isEmpty() && cache.documents.isEmpty());
        // No new listener event either.
        assertEquals(1, events.size());
    }

    @Test
    public void kind10FailsWhenFirstElementIsNotMetadata() {
        // A document as the first element leaves the task in state 1 with an INVALID_ARGUMENT
        // error wrapping an IllegalArgumentException.
        BundleTask task = load(el("{\"document\":{\"name\":\"rooms/a\",\"fields\":{}}}"));
        assertEquals(1, task.progress.taskState());
        StoreException error = (StoreException) task.progress.exception();
        assertSame(StoreErrorCode.INVALID_ARGUMENT, error.code);
        assertTrue(error.getCause() instanceof IllegalArgumentException);
    }
}
