/*
 * Runs one of many unrelated deferred tasks chosen by an integer kind, each taking its inputs from
 * three captured objects that it casts to the types that case needs. The constructor fixes all
 * four values once, and run() reads them in a single switch, so the caller must pair each kind
 * with objects of the matching types or the casts fail with ClassCastException. The branches cover
 * fragment animation and transition cleanup, forwarding media player events into analytics and
 * listeners, Firestore local writes, bundle loading and named queries, Flutter plugin calls that
 * report to a result object, WebView client callbacks, and Sentry replay and scope persistence.
 * Kinds 0 and 17 go to private helpers, and any kind outside 0 to 26 starts the replay recorder.
 * Several branches block on Tasks.await until their work finishes.
 */
package app.dispatch;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTransitionCompat21;
import androidx.fragment.app.Operation;

import player.PeriodQueue;
import player.PlayerApi;
import player.PlayerImpl;
import player.MediaFormat;

import source.EventDispatcher;
import source.PeriodId;
import source.SourceEventListener;

import com.google.common.collect.ImmutableList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.firestore.FirebaseFirestore;

import webview.ReplyHandler;
import webview.WebViewClientProxy;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.IScope;
import io.sentry.Scope;
import io.sentry.SentryLevel;
import io.sentry.SpanContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import authplugin.AuthResult;

import cloud.BundleProgress;
import cloud.BundleTask;
import cloud.DiskCacheSettings;
import cloud.LocalCacheSettings;
import cloud.SetMode;
import cloud.StoreException;

import core.CoreQuery;
import core.ParsedUpdate;
import core.SyncCoordinator;

import support.AudioEventDispatcher;
import support.AuthHelpers;

import local.TargetRecord;

/**
 * Runnable that runs one of several posted tasks, selected by {@code kind},
 * on the three captured values.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the branch in run(); values 0 to 26 have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * The first captured argument; its runtime type depends on kind, and in most cases it is the
     * object that owns the work.
     */
    public final Object first;
    /**
     * The second captured argument, cast by each branch to the type that branch expects.
     */
    public final Object second;
    /**
     * The third captured argument, often the listener, completion source or result that receives
     * the outcome.
     */
    public final Object third;

    /**
     * The kind comes last in the parameter list although it decides how the three objects before
     * it are read.
     */
    public SwitchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // No case falls through, since each one returns; a wrong kind therefore runs unrelated
        // code on objects of the wrong type.
        switch (kind) {
            case 0:
                initEmojiFont();
                return;
            case 1: {
                ViewGroup container = (ViewGroup) first;
                View view = (View) second;
                androidx.fragment.app.AnimationEffect effect = (androidx.fragment.app.AnimationEffect) third;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(effect, "this$0");
                // The view transition on the container ends before the operation is told its
                // effect has finished, so the container no longer holds the view when completion
                // runs.
                container.endViewTransition(view);
                Operation operation = effect.animationInfo.operation;
                operation.completeEffect(effect);
                return;
            }
            case 2: {
                Operation inFragment = (Operation) first;
                Operation outFragment = (Operation) second;
                androidx.fragment.app.TransitionEffect transitionEffect = (androidx.fragment.app.TransitionEffect) third;
                Intrinsics.checkNotNullParameter(transitionEffect, "this$0");
                inFragment.getClass();
                outFragment.getClass();
                androidx.collection.ArrayMap sharedElements = transitionEffect.sharedElements;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
                return;
            }
            case 3: {
                // impl is only checked for null; the bounds lookup is a static call that takes the
                // view and the epicenter rect.
                FragmentTransitionCompat21 impl = (FragmentTransitionCompat21) first;
                View view = (View) second;
                Rect epicenter = (Rect) third;
                Intrinsics.checkNotNullParameter(impl, "$impl");
                Intrinsics.checkNotNullParameter(epicenter, "$lastInEpicenterRect");
                FragmentTransitionCompat21.getBoundsOnScreen(view, epicenter);
                return;
            }
            case 4: {
                PeriodQueue owner = (PeriodQueue) first;
                ImmutableList.Builder builder = (ImmutableList.Builder) second;
                PeriodId periodId = (PeriodId) third;
                // getClass() is used as a null check: it throws NullPointerException when owner is
                // null, before any state changes.
                owner.getClass();
                ImmutableList items = builder.build();
                analytics.AnalyticsCollector host = owner.analyticsCollector;
                PlayerApi playerApi = host.player;
                playerApi.getClass();
                analytics.PeriodTracker tracker = host.periodTracker;
                tracker.getClass();
                // The queue is replaced by an immutable copy of the built list. Only a non-empty
                // list moves the playing and reading period ids; an empty list leaves both as they
                // were.
                tracker.queue = ImmutableList.copyOf(items);
                if (!items.isEmpty()) {
                    // The first queued period becomes the playing one, and the captured periodId
                    // becomes the reading one, and it must not be null here.
                    tracker.playingPeriodId = (PeriodId) items.get(0);
                    periodId.getClass();
                    tracker.readingPeriodId = periodId;
                }
                // The current period is computed only when none is set yet, from the player, the
                // new queue, the playing id and the tracker's period.
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = analytics.PeriodTracker.findCurrentPeriodId(playerApi, tracker.queue, tracker.playingPeriodId, tracker.period);
                }
                // The timeline update runs on every call, including when the queue is empty.
                tracker.updateTimeline(playerApi.getCurrentTimeline());
                return;
            }
            case 5: {
                AudioEventDispatcher owner = (AudioEventDispatcher) first;
                MediaFormat format = (MediaFormat) second;
                decoder.ReuseEvaluation evaluation = (decoder.ReuseEvaluation) third;
                player.ComponentListener listener = owner.listener;
                listener.getClass();
                PlayerImpl impl = listener.player;
                impl.getClass();
                analytics.AnalyticsCollector host = impl.analyticsCollector;
                analytics.EventTime eventTime = host.currentEventTime();
                // The audio and video format cases differ only in the event code and the last
                // constructor argument, 0 here and 1 in the video branch.
                host.sendEvent(eventTime, 1009, new analytics.FormatChangedEvent(eventTime, format, evaluation, 0));
                return;
            }
            case 6: {
                events.DrmEventDispatcher dispatcher = (events.DrmEventDispatcher) first;
                events.DrmEventListener listener = (events.DrmEventListener) second;
                Exception ex = (Exception) third;
                // The error goes to the listener with the dispatcher's window index and period id,
                // so the listener sees which period it belongs to.
                listener.onError(dispatcher.windowIndex, dispatcher.periodId, ex);
                return;
            }
            case 7: {
                EventDispatcher dispatcher = (EventDispatcher) first;
                SourceEventListener listener = (SourceEventListener) second;
                source.LoadData result = (source.LoadData) third;
                // The load data goes out with the dispatcher's window index and period id, as in
                // the DRM error case above.
                listener.onMediaLoadData(dispatcher.windowIndex, dispatcher.periodId, result);
                return;
            }
            case 8: {
                video.VideoEventDispatcher owner = (video.VideoEventDispatcher) first;
                MediaFormat format = (MediaFormat) second;
                decoder.ReuseEvaluation evaluation = (decoder.ReuseEvaluation) third;
                owner.getClass();
                video.VideoEventListener listener = owner.listener;
                listener.getClass();
                PlayerImpl impl = ((player.ComponentListener) listener).player;
                impl.getClass();
                analytics.AnalyticsCollector host = impl.analyticsCollector;
                analytics.EventTime eventTime = host.currentEventTime();
                host.sendEvent(eventTime, 1017, new analytics.FormatChangedEvent(eventTime, format, evaluation, 1));
                return;
            }
            case 9: {
                core.AsyncEventListener listener = (core.AsyncEventListener) first;
                Object value = second;
                StoreException error = (StoreException) third;
                // A muted listener drops the value and the error without telling its delegate.
                if (!listener.muted) {
                    listener.delegate.onEvent(value, error);
                    return;
                }
                return;
            }
            case 10: {
                core.StoreClient owner = (core.StoreClient) first;
                bundle.BundleReader bundleReader = (bundle.BundleReader) second;
                BundleTask listener = (BundleTask) third;
                // The bundle is loaded through the sync coordinator's local cache, and every path
                // ends by closing the reader's input stream.
                SyncCoordinator sync = owner.syncCoordinator;
                local.LocalCache store = sync.localCache;
                try {
                    try {
                        bundle.BundleMetadata bundleMetadata = bundleReader.metadata;
                        // When the reader has no metadata yet, the first element must be metadata;
                        // bytesRead is then reset to zero so later progress counts only the bytes
                        // after it.
                        if (bundleMetadata == null) {
                            bundle.BundleElement firstElement = bundleReader.nextElement();
                            if (!(firstElement instanceof bundle.BundleMetadata)) {
                                bundleReader.fail("Expected first element in bundle to be a metadata object");
                                throw null;
                            }
                            bundleMetadata = (bundle.BundleMetadata) firstElement;
                            bundleReader.metadata = bundleMetadata;
                            bundleReader.bytesRead = 0L;
                        }
                        // If the store already holds this bundle or a newer one, nothing is read;
                        // the listener gets the same final progress as the success path, with
                        // documents and bytes at their totals.
                        if (store.hasNewerBundle(bundleMetadata)) {
                            int documents = bundleMetadata.totalDocuments;
                            long bytes = bundleMetadata.totalBytes;
                            listener.setCompleted(new BundleProgress(documents, documents, bytes, bytes, null, 3));
                        } else {
                            // The first progress report shows zero documents and zero bytes loaded
                            // against the metadata totals.
                            listener.updateProgress(new BundleProgress(0, bundleMetadata.totalDocuments, 0L, bundleMetadata.totalBytes, null, 2));
                            bundle.BundleLoader bundleLoader = new bundle.BundleLoader(store, bundleMetadata);
                            // previousBytes turns the reader's running byte count into per-element
                            // deltas. For example, if bytesRead is 120 after the first element and
                            // 300 after the second, addElement gets 120 and then 180.
                            long previousBytes = 0L;
                            if (bundleReader.metadata == null) {
                                bundle.BundleElement el = bundleReader.nextElement();
                                if (!(el instanceof bundle.BundleMetadata)) {
                                    bundleReader.fail("Expected first element in bundle to be a metadata object");
                                    throw null;
                                }
                                bundleReader.metadata = (bundle.BundleMetadata) el;
                                bundleReader.bytesRead = 0L;
                            }
                            bundle.BundleElement contents = bundleReader.nextElement();
                            while (contents != null) {
                                long bytesRead = bundleReader.bytesRead;
                                BundleProgress update = bundleLoader.addElement(contents, bytesRead - previousBytes);
                                // addElement may return null, and then no progress report is sent
                                // for that element.
                                if (update != null) {
                                    listener.updateProgress(update);
                                }
                                previousBytes = bytesRead;
                                // The metadata check is repeated before each read, so nextElement
                                // always runs with metadata set.
                                if (bundleReader.metadata == null) {
                                    bundle.BundleElement el = bundleReader.nextElement();
                                    if (!(el instanceof bundle.BundleMetadata)) {
                                        bundleReader.fail("Expected first element in bundle to be a metadata object");
                                        throw null;
                                    }
                                    bundleReader.metadata = (bundle.BundleMetadata) el;
                                    bundleReader.bytesRead = 0L;
                                }
                                contents = bundleReader.nextElement();
                            }
                            // Snapshots are emitted from the applied changes first; the bundle
                            // metadata is saved in its own transaction afterwards, and only then
                            // is the listener marked complete.
                            sync.emitNewSnapshots(bundleLoader.applyChanges(), null);
                            cloud.StoreTask writeOp = new cloud.StoreTask(8, store, bundleMetadata);
                            store.persistence.runInTransaction("Save bundle", writeOp);
                            int documents = bundleMetadata.totalDocuments;
                            long bytes = bundleMetadata.totalBytes;
                            listener.setCompleted(new BundleProgress(documents, documents, bytes, bytes, null, 3));
                        }
                    } catch (Exception e) {
                        // Any Exception during reading or applying is logged and turned into an
                        // INVALID_ARGUMENT failure on the listener, and the method then closes the
                        // input normally.
                        helpers.SharedOps.log(2, "Firestore", "Loading bundle failed : %s", e);
                        listener.setFailed(new StoreException("Bundle failed to load", cloud.StoreErrorCode.INVALID_ARGUMENT, e));
                    }
                } catch (Throwable th) {
                    // Throwables that are not Exceptions still close the input, and are then
                    // rethrown; a failure while closing is only logged.
                    try {
                        bundleReader.input.close();
                    } catch (IOException ioException2) {
                        helpers.SharedOps.log(2, "SyncEngine", "Exception while closing bundle", ioException2);
                    }
                    throw th;
                }
                try {
                    bundleReader.input.close();
                    return;
                } catch (IOException ioException) {
                    helpers.SharedOps.log(2, "SyncEngine", "Exception while closing bundle", ioException);
                    return;
                }
            }
            case 11: {
                core.StoreClient owner = (core.StoreClient) first;
                String name = (String) second;
                TaskCompletionSource completion = (TaskCompletionSource) third;
                local.LocalCache store = owner.localCache;
                store.getClass();
                // The named query is read inside a persistence transaction; an unknown name yields
                // null.
                callbacks.NamedQueryLookup queryOp = new callbacks.NamedQueryLookup(19, store, name);
                bundle.NamedQuery namedQuery = store.persistence.callInTransaction("Get named query", queryOp);
                if (namedQuery != null) {
                    bundle.BundledQuery bundledQuery = namedQuery.bundledQuery;
                    core.QueryTarget target = bundledQuery.target;
                    // The query is rebuilt from the stored target's path, collection group,
                    // filters, order, limit and bounds, with the limit type taken from the bundled
                    // query.
                    CoreQuery result = new CoreQuery(target.path, target.collectionGroup, target.filters, target.orderBy, target.limit, bundledQuery.limitType, target.startAt, target.endAt);
                    completion.setResult(result);
                    return;
                }
                // A missing named query completes the source with null rather than with an
                // exception.
                completion.setResult(null);
                return;
            }
            case 12: {
                core.StoreClient owner = (core.StoreClient) first;
                List mutations = (List) second;
                TaskCompletionSource completion = (TaskCompletionSource) third;
                SyncCoordinator sync = owner.syncCoordinator;
                // The name checks that a callback is in place for writeMutations before any write
                // is made.
                sync.assertCallback("writeMutations");
                local.LocalCache store = sync.localCache;
                store.getClass();
                Timestamp now = new Timestamp(new Date());
                // The set collects the key of each mutation, so a document written twice in one
                // call appears once.
                HashSet keys = new HashSet<>();
                for (mutation.MutationOp write : (List<mutation.MutationOp>) mutations) {
                    keys.add(write.key);
                }
                // The write runs in a single local transaction, stamped with the current time, and
                // returns the new batch id and the resulting changes.
                core.WriteTask op = new core.WriteTask(store, keys, mutations, now);
                local.WriteResult writeResult = store.persistence.callInTransaction("Locally write mutations", op);
                int batchId = writeResult.batchId;
                HashMap callbacksByUser = sync.mutationCallbacks;
                // The map of callbacks for the current user is created on first use; the
                // completion is stored under its batch id so the result for that batch can be
                // matched to the caller later.
                Map userCallbacks = (Map) callbacksByUser.get(sync.currentUser);
                if (userCallbacks == null) {
                    userCallbacks = new HashMap<>();
                    callbacksByUser.put(sync.currentUser, userCallbacks);
                }
                userCallbacks.put(batchId, completion);
                // Local snapshots are emitted before the remote store is asked to fill its write
                // pipeline, so listeners see the local write first.
                sync.emitNewSnapshots(writeResult.changes, null);
                sync.remoteStore.fillWritePipeline();
                return;
            }
            case 13: {
                local.LocalCache store = (local.LocalCache) first;
                holders.TargetHolder holder = (holders.TargetHolder) second;
                core.QueryTarget target = (core.QueryTarget) third;
                analytics.IdCounter counter = store.targetIdGenerator;
                // Target ids advance by two, so each id has the same parity as the first one
                // issued; for example, nextId 2 gives this holder 2 and leaves 4 for the next
                // call.
                int targetId = counter.nextId;
                counter.nextId = targetId + 2;
                holder.targetId = targetId;
                // The new target record uses the target cache's last remote snapshot version and
                // the LISTEN purpose, and is stored in the holder and then added to the target
                // cache.
                TargetRecord targetRecord = new TargetRecord(target, targetId, store.persistence.getTargetCache().getLastRemoteSnapshotVersion(), local.TargetPurpose.LISTEN);
                holder.targetRecord = targetRecord;
                store.targetCache.addTargetData(targetRecord);
                return;
            }
            case 14: {
                Callable callable = (Callable) first;
                Executor executor = (Executor) second;
                TaskCompletionSource tcs = (TaskCompletionSource) third;
                try {
                    // The callable returns a Task, and its outcome is moved into tcs by a
                    // continuation that runs on the given executor.
                    Task result = (Task) callable.call();
                    result.continueWith(executor, new continuations.TaskBridge(tcs, 29));
                } catch (Exception e) {
                    tcs.setException(e);
                } catch (Throwable th) {
                    tcs.setException(new IllegalStateException("Unhandled throwable in callTask.", th));
                }
                return;
            }
            case 15: {
                keyboard.KeyResponder owner = (keyboard.KeyResponder) first;
                PressedKey event = (PressedKey) second;
                KeyEvent keyEvent = (KeyEvent) third;
                owner.getClass();
                // The synthesized event reuses the pressed key's physical and logical keys and the
                // event time of the triggering KeyEvent.
                owner.synthesizeEvent(false, event.physicalKey, event.logicalKey, keyEvent.getEventTime());
                return;
            }
            case 16: {
                authplugin.AuthApp owner = (authplugin.AuthApp) first;
                AuthResult callback = (AuthResult) second;
                Boolean forceRefresh = (Boolean) third;
                FirebaseUser firebaseUser = AuthHelpers.getCurrentUser(owner);
                // With no signed-in user, the callback gets a no-user error and no token is
                // requested.
                if (firebaseUser == null) {
                    callback.error(io.sentry.android.replay.util.SharedHelpers.noUserError());
                    return;
                } else {
                    try {
                        // The user is cast to the internal user type to get its app name, so the
                        // token comes from the FirebaseAuth instance of that user's app.
                        zzad internalUser = (zzad) firebaseUser;
                        FirebaseAuth instance = FirebaseAuth.getInstance(apps.AppInstance.getInstance(internalUser.appName));
                        Task tokenTask = instance.getAccessToken(firebaseUser, forceRefresh);
                        // Tasks.await blocks this thread until the token task completes; any
                        // failure, including one raised by the wait, reaches the callback as a
                        // channel error.
                        authtoken.TokenResult tokenResult = (authtoken.TokenResult) Tasks.await(tokenTask);
                        callback.success(converters.TokenConverters.tokenResultToMap(tokenResult));
                        return;
                    } catch (Exception e) {
                        callback.error(io.sentry.android.replay.util.SharedHelpers.toChannelError(e));
                        return;
                    }
                }
            }
            case 17: {
                fetchPluginInfo();
                return;
            }
            case 18: {
                firestoreplugin.FirestoreApp owner = (firestoreplugin.FirestoreApp) first;
                List batchOperations = (List) second;
                firestoreplugin.VoidResult result = (firestoreplugin.VoidResult) third;
                try {
                    FirebaseFirestore firestore = firestoreplugin.PluginSupport.getFirestore(owner);
                    // The client is started before the batch is built, so the writer and the later
                    // commit find it running.
                    firestore.clientProvider.ensureStarted();
                    writes.BatchWriter batch = new writes.BatchWriter(firestore);
                    Iterator iterator = batchOperations.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            firestoreplugin.WriteOperation operation = (firestoreplugin.WriteOperation) iterator.next();
                            int type = operation.type;
                            // A type of zero stops the whole batch with an exception, which the
                            // catch below reports to the result.
                            if (type == 0) {
                                throw null;
                            }
                            String documentPath = operation.path;
                            Objects.requireNonNull(documentPath);
                            Map payload = operation.data;
                            cloud.DocumentRef reference = firestore.document(documentPath);
                            // 1 writes parsed data that must exist, 2 sets with options, 3 deletes
                            int action = enums.EnumOrdinals.ordinal(type);
                            model.DocKey key = reference.key;
                            // Actions: 1 is the update, 2 is set, 3
                            // is delete. Any other value skips the operation.
                            if (action != 1) {
                                if (action != 2) {
                                    if (action != 3) {
                                        continue;
                                    }
                                    batch.firestore.validateReference(reference);
                                    batch.verifyNotCommitted();
                                    batch.mutations.add(new mutation.DeleteOp(key, mutation.WriteCondition.NONE));
                                    continue;
                                }
                                firestoreplugin.WriteOptions options = operation.options;
                                Objects.requireNonNull(options);
                                Boolean merge = options.merge;
                                // An explicit merge of true uses the MERGE mode. A merge of false
                                // or null falls through to mergeFields, and when that list is also
                                // null the document is overwritten.
                                if (merge != null) {
                                    boolean mergeValue = merge.booleanValue();
                                    if (mergeValue) {
                                        Objects.requireNonNull(payload);
                                        SetMode mask = SetMode.MERGE;
                                        batch.set(reference, payload, mask);
                                        continue;
                                    }
                                }
                                List mergeFields = options.mergeFields;
                                if (mergeFields != null) {
                                    // The merge field list is converted to field paths, and only
                                    // those fields are written from the payload.
                                    ArrayList fieldPaths = helpers.SharedOps.toFieldPaths(mergeFields);
                                    Objects.requireNonNull(payload);
                                    SetMode mask = SetMode.mergeFieldPaths(fieldPaths);
                                    batch.set(reference, payload, mask);
                                } else {
                                    Objects.requireNonNull(payload);
                                    SetMode mask = SetMode.OVERWRITE;
                                    batch.set(reference, payload, mask);
                                }
                            } else {
                                Objects.requireNonNull(payload);
                                // The update data is parsed, and the reference checked, before the
                                // batch is checked for an earlier commit; the mutation requires
                                // the document to exist.
                                ParsedUpdate parsedData = batch.firestore.dataReader.parseUpdateData(payload);
                                batch.firestore.validateReference(reference);
                                batch.verifyNotCommitted();
                                batch.mutations.add(parsedData.toMutation(key, mutation.WriteCondition.exists(true)));
                            }
                        } else {
                            break;
                        }
                    }
                    // The batch is marked committed once every operation is added, so no further
                    // writes can join it.
                    batch.verifyNotCommitted();
                    batch.committed = true;
                    Task task;
                    // An empty batch does not reach the client and completes at once with a null
                    // result.
                    if (!batch.mutations.isEmpty()) {
                        FirebaseFirestore batchStore = batch.firestore;
                        player.CommitTask commitTask = new player.CommitTask(batch, 3);
                        task = batchStore.clientProvider.call(commitTask);
                    } else {
                        task = Tasks.forResult(null);
                    }
                    // The thread blocks until the commit finishes; success reports null, and any
                    // exception from building, committing or waiting goes to reportError.
                    Tasks.await(task);
                    result.success(null);
                    return;
                } catch (Exception e) {
                    helpers.SharedOps.reportError(result, e);
                    return;
                }
            }
            case 19: {
                firestoreplugin.FirestoreApp owner = (firestoreplugin.FirestoreApp) first;
                String documentPath = (String) second;
                firestoreplugin.VoidResult result = (firestoreplugin.VoidResult) third;
                try {
                    // The delete is awaited here, so success is reported only after it completes;
                    // failures go through reportError.
                    Tasks.await(firestoreplugin.PluginSupport.getFirestore(owner).deleteDocument(documentPath));
                    result.success(null);
                } catch (Exception e) {
                    helpers.SharedOps.reportError(result, e);
                }
                return;
            }
            case 20: {
                firestoreplugin.FirestoreApp owner = (firestoreplugin.FirestoreApp) first;
                firestoreplugin.IndexRequest request = (firestoreplugin.IndexRequest) second;
                firestoreplugin.VoidResult result = (firestoreplugin.VoidResult) third;
                FirebaseFirestore firestore = firestoreplugin.PluginSupport.getFirestore(owner);
                clients.ClientProvider clientProvider = firestore.clientProvider;
                clientProvider.ensureStarted();
                // The index manager is created lazily and at most once per Firestore instance.
                // With cache settings present, only disk cache settings count; with none, the
                // persistenceEnabled flag decides.
                if (firestore.indexManager == null) {
                    cloud.StoreSettings settings = firestore.settings;
                    LocalCacheSettings cacheSettings = settings.cacheSettings;
                    // The index manager is only created for a persistent cache
                    if ((cacheSettings != null ? cacheSettings instanceof DiskCacheSettings : settings.persistenceEnabled) || cacheSettings instanceof DiskCacheSettings) {
                        firestore.indexManager = new indexing.IndexManager(clientProvider, 23);
                    }
                }
                indexing.IndexManager indexManager = firestore.indexManager;
                if (indexManager != null) {
                    // Ordinal 0 enables automatic index creation, 1 disables it, and 2 queues a
                    // client task on the async queue; any other ordinal does nothing.
                    int ordinal = request.ordinal();
                    if (ordinal == 0) {
                        indexManager.enableIndexAutoCreation();
                    } else if (ordinal == 1) {
                        indexManager.disableIndexAutoCreation();
                    } else if (ordinal == 2) {
                        clients.ClientProvider provider = indexManager.clientProvider;
                        // The provider lock is held while the client is started, checked and given
                        // the task, so the client cannot change between these steps.
                        synchronized (provider) {
                            provider.ensureStarted();
                            core.StoreClient client = provider.client;
                            client.verifyNotTerminated();
                            core.ClientTask clientTask = new core.ClientTask(client, 1);
                            client.asyncQueue.enqueueAndForget(clientTask);
                        }
                    }
                } else {
                    Log.d("FlutterFirestorePlugin", "`PersistentCacheIndexManager` is not available.");
                }
                // Success is reported in every path, including when the index manager is
                // unavailable and only a debug line is logged.
                result.success(null);
                return;
            }
            case 21: {
                WebViewClientProxy owner = (WebViewClientProxy) first;
                WebView webView = (WebView) second;
                WebResourceRequest request = (WebResourceRequest) third;
                owner.getClass();
                // The request goes to the API with a new reply callback, so the loading decision
                // comes back through that callback rather than through this method.
                webview.ReplyCallback shouldOverride = new webview.ReplyCallback(16);
                owner.api.requestLoading(owner, webView, request, shouldOverride);
                return;
            }
            case 22: {
                WebViewClientProxy owner = (WebViewClientProxy) first;
                WebView webView = (WebView) second;
                ClientCertRequest certRequest = (ClientCertRequest) third;
                owner.getClass();
                // The certificate request goes to the API with its own reply callback, which
                // carries the outcome.
                webview.ReplyCallback proceedWithCert = new webview.ReplyCallback(23);
                owner.api.clientCertRequest(owner, webView, certRequest, proceedWithCert);
                return;
            }
            case 23: {
                webview.CompatClientProxy owner = (webview.CompatClientProxy) first;
                WebView webView = (WebView) second;
                WebResourceRequest request = (WebResourceRequest) third;
                owner.getClass();
                // Same path as the WebView proxy case above, but the compat proxy uses a
                // ReplyHandler for the reply.
                ReplyHandler shouldOverride = new ReplyHandler(10);
                owner.api.requestLoading(owner, webView, request, shouldOverride);
                return;
            }
            case 24: {
                webview.CompatClientProxy owner = (webview.CompatClientProxy) first;
                WebView webView = (WebView) second;
                ClientCertRequest certRequest = (ClientCertRequest) third;
                owner.getClass();
                // The certificate request follows the compat path, with a ReplyHandler receiving
                // the outcome.
                ReplyHandler proceedWithCert = new ReplyHandler(2);
                owner.api.clientCertRequest(owner, webView, certRequest, proceedWithCert);
                return;
            }
            case 25: {
                io.sentry.android.replay.ScreenshotRecorder owner = (io.sentry.android.replay.ScreenshotRecorder) first;
                Window window = (Window) second;
                View decorView = (View) third;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    // The flag is cleared before the copy is requested. The catch also clears lastCaptureSuccessful,
                    // so a failed capture does not leave it set.
                    owner.contentChanged.set(false);
                    // The copy result goes to a listener that holds the recorder and decor view,
                    // and the listener runs on the main looper handler.
                    PixelCopy.request(window, owner.screenshot, new io.sentry.android.core.internal.util.PixelCopyListener(1, owner, decorView), owner.mainLooperHandler.handler);
                    return;
                } catch (Throwable th) {
                    owner.scope.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording", th);
                    owner.lastCaptureSuccessful.set(false);
                    return;
                }
            }
            case 26: {
                io.sentry.cache.PersistingScopeObserver owner = (io.sentry.cache.PersistingScopeObserver) first;
                SpanContext transaction = (SpanContext) second;
                IScope scope = (IScope) third;
                // Without a transaction, a default trace is built from the scope's trace and span
                // ids, marked "auto", and then written.
                if (transaction == null) {
                    owner.getClass();
                    events.TraceContext context = ((Scope) scope).traceContext;
                    // The rebuilt trace uses the operation name "default" and leaves the remaining
                    // context fields null.
                    SpanContext newTrace = new SpanContext(context.traceId, context.spanId, "default", null, null);
                    newTrace.origin = "auto";
                    owner.store(newTrace, "trace.json");
                    return;
                }
                // A transaction that is present is stored as it is, under the same file name as
                // the default trace.
                owner.store(transaction, "trace.json");
                return;
            }
            default:
                // Every kind with no case of its own reaches this call.
                SentryFlutterReplayRecorder.start((SentryFlutterReplayRecorder) first, (String) second,
                        (io.sentry.android.replay.ScreenshotRecorderConfig) third);
                return;
        }
    }

    /**
     * Loads the emoji font on the given executor and reports failure to the callback.
     */
    private final void initEmojiFont() {
        EmojiFontLoader owner = (EmojiFontLoader) first;
        helpers.SharedOps callback = (helpers.SharedOps) second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
        owner.getClass();
        try {
            FontConfig fontProviderHelper = io.sentry.android.replay.util.SharedHelpers.emojiFontConfig(owner.context);
            // The executor is assigned to the loader under its lock before load starts, so the
            // load uses this executor.
            if (fontProviderHelper != null) {
                FontRequestLoader loader = fontProviderHelper.loader;
                synchronized (loader.lock) {
                    loader.executor = executor;
                }
                fontProviderHelper.loader.load(new LoadCallback(callback, executor));
                return;
            }
            // Without a font config the method throws, and the catch below passes the error to the
            // callback.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
            // On any failure the callback is told and the executor is shut down; on success the
            // executor is handed to the load callback and stays open.
            callback.onFailed(th);
            executor.shutdown();
        }
    }

    /**
     * Builds the initialize response for one Firebase app and completes the given source with it
     * or with the first exception.
     */
    private final void fetchPluginInfo() {
        coreplugin.CorePlugin firebasePlugins = (coreplugin.CorePlugin) first;
        apps.AppInstance firebaseApp = (apps.AppInstance) second;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
        firebasePlugins.getClass();
        try {
            // The app is checked as not deleted before each of its fields is read, so a deletion
            // between reads stops the build with an exception.
            firebaseApp.checkNotDeleted();
            String name = firebaseApp.name;
            firebaseApp.checkNotDeleted();
            coreplugin.OptionsMessage options = coreplugin.CorePlugin.toOptionsMessage(firebaseApp.options);
            firebaseApp.checkNotDeleted();
            datacollection.CollectionSettings dataCollectionConfig = firebaseApp.dataCollectionConfig.get();
            boolean enabled;
            // The default flag is read under the settings object's lock.
            synchronized (dataCollectionConfig) {
                enabled = dataCollectionConfig.defaultEnabled;
            }
            // This blocks until every registered plugin returns its constants for the app.
            Map pluginConstants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));
            coreplugin.InitializeResponse response = new coreplugin.InitializeResponse();
            // Null name or plugin constants raise IllegalStateException, which the catch passes to
            // the completion source like any other failure.
            if (name == null) {
                throw new IllegalStateException("Nonnull field \"name\" is null.");
            }
            response.name = name;
            response.options = options;
            response.dataCollectionEnabled = enabled;
            if (pluginConstants == null) {
                throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
            }
            response.pluginConstants = pluginConstants;
            taskCompletionSource.setResult(response);
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }
}
