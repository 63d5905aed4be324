/*
 * Runs one of many unrelated deferred actions from a single Runnable, chosen by the kind tag given
 * at construction. The two untyped slots, first and second, hold that action's operands; run()
 * casts them to the types its branch expects. A mismatched pairing therefore fails with
 * ClassCastException when the task runs, not when it is built. The actions include settling
 * chained tasks, delivering a finished future to a callback, flushing aggregated barcode latency
 * statistics, tearing down a barcode detector, and the full worker-thread startup of the
 * measurement service. They also cover billing timeout replies, item change animations, sign-in
 * results and script evaluation in a WebView. Apart from one lazily probed static flag used for
 * script evaluation, the class keeps no state of its own; it works only on the objects it is
 * given.
 */
package app.media.track;

import app.network.codec.DataHolder;
import app.network.codec.ModelCache;
import app.network.codec.RoomDatabase;

import app.ui2.AggregatedDetection;
import app.ui2.DetectionKey;
import app.ui2.EventMultimap;
import app.ui2.KeySetView;
import app.ui2.LatencyStats;
import app.ui2.LogEventType;
import app.ui2.LogTask;
import app.ui2.ModelType;
import app.ui2.OptionsBuilder;
import app.ui2.OptionsProto;
import app.ui2.PurchaseRecord;
import app.ui2.RandomAccessWrappedList;
import app.ui2.WrappedList;

import app.achievements.WorkTask;

import app.db.tasks.AppForegroundTracker;
import app.db.tasks.AppIdentity;
import app.db.tasks.AppLogger;
import app.db.tasks.AppMeasurementHost;
import app.db.tasks.AppMeasurementService;
import app.db.tasks.AppStorage;
import app.db.tasks.CodeListContinuation;
import app.db.tasks.ConsentDiagnostics;
import app.db.tasks.ConsentSettings;
import app.db.tasks.ConsentType;
import app.db.tasks.ConsentValue;
import app.db.tasks.DmaConsent;
import app.db.tasks.EventDispatcher;
import app.db.tasks.EventParams;
import app.db.tasks.EventStore;
import app.db.tasks.FlagDefinitions;
import app.db.tasks.InitConfig;
import app.db.tasks.LongPreference;
import app.db.tasks.MeasurementConfig;
import app.db.tasks.MeasurementTask;
import app.db.tasks.MeasurementUtils;
import app.db.tasks.ResourcePackages;
import app.db.tasks.ScheduledTask;
import app.db.tasks.ServiceContainer;
import app.db.tasks.ServiceGuard;
import app.db.tasks.SessionPreferences;
import app.db.tasks.SessionState;
import app.db.tasks.StringPreference;
import app.db.tasks.TaskQueue;
import app.db.tasks.TcfListener;
import app.db.tasks.TcfRunnable;

import concurrent.TaskExecutor;

import tasks.ContinuationCompletion;
import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.TaskContinuation;
import tasks.TaskExecutors;
import tasks.TaskSource;

import coroutines.JobHandle;
import coroutines.JobNode;
import coroutines.JobResult;

import app.support.ActivityNavigator;
import app.support.TriggerReceiver;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.G_2;
import com.google.android.gms.internal.play_billing.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import recycler.ChangeAnimationListener;
import recycler.ChangeInfo;
import recycler.DefaultAnimator;
import recycler.MeasurePolicy;

import billing.BillingClientImpl;
import billing.BillingResult;
import billing.BillingResponses;
import billing.BufferHolder;

import signin.SkuDetailsCache;

import apiclient.AccountAccessor;
import apiclient.AccountAccessorStub;
import apiclient.BoxMeasurePolicy;
import apiclient.UnitResult;

import java.lang.ref.ReferenceQueue;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import cleanup.SharedExecutor;
import cleanup.SqlStatement;

import app.wrapper.ObjectWrapper;
import app.runtime2.ExamDefaults;
import app.runtime2.EntityMapper;
import app.runtime2.CacheProvider;

import barcode.BarcodeClient;
import barcode.OptionsMapper;
import events.Dispatcher;
import events.Event;
import webview.ScriptSupport;
import webview.ScriptWebView;
import auth.SignInResponse;
import connection.ConnectionStatus;
import api.ConnectionHandler;
import client.ApiClient;
import proto.MessageBuilder;
import builders.AggregateBuilder;
import ops.Operation;
import ops.PendingOperations;
import worklog.WorkLogger;
import scheduling.DelayedScheduler;
import scheduling.DurationSetting;
import constraints.ConstraintScheduler;
import jobs.ConstraintJobs;
import threads.ThreadChecks;
import lifecycle.ActivityCallbacks;
import compat.ReceiverApi26;
import compat.ReceiverApi33;
import text.TextSegmentState;
import callbacks.QueryCallback;
import consent.ConsentCallback;
import appinfo.AppInfoChecks;
import appinfo.PackageChecker;
import futures.PendingFuture;

/**
 * run() may be entered on whatever thread the submitter chooses. Kind 4 is the one branch that
 * checks its thread: on the main thread it resubmits this same instance instead of doing its work.
 */
public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * First operand, whose runtime type depends on kind. For example it is a PendingFuture for
     * kind 0, the ServiceContainer for kind 4, the InitConfig for kind 5 and a BillingClientImpl
     * for kinds 17 to 19.
     */
    public Object first;
    /**
     * Second operand, most often the callback or owner that receives the outcome. For example it
     * is the ResultCallback for kind 0, the ScheduledTask for kind 4 and the AppMeasurementService
     * for kind 5.
     */
    public Object second;

    /**
     * Leaves both slots null. Every branch of run() casts and dereferences at least one slot, so a
     * caller using this form must assign the public fields before the task runs.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the operands in reverse order, second before first. The boolean does not affect any
     * field; it only makes this signature distinct from the (Object, int, Object) constructor.
     */
    public TaskRunnable(Object second, int kind, Object first, boolean swapped) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Stores the operands in natural order; the caller is responsible for matching their types to
     * what the chosen kind casts them to.
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds a kind 1 task, the aggregated barcode-detection flush. The record holding the
     * pending events goes in first, and the wrapper whose value is the BarcodeClient goes in
     * second.
     */
    public TaskRunnable(PurchaseRecord purchaseRecord, ObjectWrapper objectWrapper) {
        this.kind = 1;
        LogEventType eventType = LogEventType.UNKNOWN_EVENT;
        this.first = purchaseRecord;
        this.second = objectWrapper;
    }

    /**
     * Settles a chained task for kind 11. The finished antecedent task in first is handed whole to
     * the continuation's apply(), and the task it returns is then linked to the result task in
     * completion. Any exception from apply() is stored with setException on the result task. A
     * CancellationException is also an Exception, so here it lands in the generic catch and
     * becomes a failure, not a cancellation; completeTaskThen handles that case differently.
     */
    private void completeTaskContinuation() {
        PendingTask nextTask;
        ContinuationCompletion completion = (ContinuationCompletion) this.second;
        try {
            nextTask = (PendingTask) ((TaskContinuation) completion.continuation).apply((PendingTask) this.first);
        } catch (RuntimeExecutionException e) {
            // setException accepts only an Exception. When the wrapped cause is an Error or
            // absent, the RuntimeExecutionException itself is recorded instead of the cause.
            if (e.getCause() instanceof Exception) {
                completion.resultTask.setException((Exception) e.getCause());
                return;
            } else {
                completion.resultTask.setException(e);
                return;
            }
        } catch (Exception e2) {
            completion.resultTask.setException(e2);
            return;
        }
        // A continuation must hand back a task. A null return is turned into a
        // NullPointerException failure rather than reaching the listener calls below, which would
        // throw on it.
        if (nextTask == null) {
            completion.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // completion is registered as the success, failure and cancel listener on the same
        // executor. Whichever way nextTask settles is therefore forwarded into the result task
        // through that one object.
        TaskExecutor executor = TaskExecutors.immediate;
        nextTask.addSuccessListener(executor, completion);
        nextTask.addFailureListener(executor, completion);
        nextTask.addCanceledListener(executor, completion);
    }

    /**
     * Settles a chained task for kind 12. Unlike completeTaskContinuation, it passes the
     * antecedent's result value to then(), not the task itself. Failures go through
     * completion.onFailure, and a CancellationException goes to onCanceled, so the result task
     * ends canceled rather than failed.
     */
    private void completeTaskThen() {
        PendingTask nextTask;
        ContinuationCompletion completion = (ContinuationCompletion) this.second;
        try {
            // getResult() runs inside the try. Any exception it throws is routed by the same catch
            // clauses as exceptions from then().
            nextTask = ((ResultContinuation) completion.continuation).then(((PendingTask) this.first).getResult());
        } catch (RuntimeExecutionException e) {
            // As in the other continuation path, a RuntimeExecutionException is unwrapped only
            // when its cause is an Exception. Otherwise the wrapper itself is reported.
            if (e.getCause() instanceof Exception) {
                completion.onFailure((Exception) e.getCause());
                return;
            } else {
                completion.onFailure(e);
                return;
            }
        } catch (CancellationException unused) {
            completion.onCanceled();
            return;
        } catch (Exception e2) {
            completion.onFailure(e2);
            return;
        }
        if (nextTask == null) {
            completion.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        TaskExecutor executor = TaskExecutors.immediate;
        nextTask.addSuccessListener(executor, completion);
        nextTask.addFailureListener(executor, completion);
        nextTask.addCanceledListener(executor, completion);
    }

    /**
     * Starts the change animations for one batch (kind 15). For each ChangeInfo, the old holder's
     * view fades to alpha 0 while moving by the distance between its from and to points. The new
     * holder's view fades to alpha 1 while returning to zero translation. Both animations use the
     * animator's changeDuration. For example, fromX 10 and toX 50 moves the old view 40 pixels
     * right.
     */
    private void animateViews() {
        View view;
        ArrayList arrayList = (ArrayList) this.first;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ChangeInfo changeInfo = (ChangeInfo) it.next();
            DefaultAnimator itemAnimator = (DefaultAnimator) this.second;
            itemAnimator.getClass();
            MeasurePolicy measurePolicy = changeInfo.oldHolder;
            View view3 = null;
            // Either holder may be null. In that case only the other side of the change is
            // animated, and nothing is added to changeAnimations for the missing one.
            if (measurePolicy == null) {
                view = null;
            } else {
                view = measurePolicy.view;
            }
            MeasurePolicy measurePolicy2 = changeInfo.newHolder;
            if (measurePolicy2 != null) {
                view3 = measurePolicy2.view;
            }
            ArrayList arrayList2 = itemAnimator.changeAnimations;
            long duration = itemAnimator.changeDuration;
            if (view != null) {
                ViewPropertyAnimator oldAnimator = view.animate().setDuration(duration);
                // The holder is recorded in changeAnimations before its animation starts.
                // ChangeAnimationListener receives 0 for the outgoing view and 1 for the incoming
                // one.
                arrayList2.add(changeInfo.oldHolder);
                oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                oldAnimator.alpha(0.0f).setListener(new ChangeAnimationListener(itemAnimator, changeInfo, oldAnimator, view, 0)).start();
            }
            if (view3 != null) {
                ViewPropertyAnimator animate = view3.animate();
                arrayList2.add(changeInfo.newHolder);
                animate.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimationListener(itemAnimator, changeInfo, animate, view3, 1)).start();
            }
        }
        // Once every animation in the batch has started, the batch is emptied and removed from
        // changesList. This detaches the list from the animator's pending batches.
        arrayList.clear();
        DefaultAnimator itemAnimator2 = (DefaultAnimator) this.second;
        itemAnimator2.changesList.remove(arrayList);
    }

    /**
     * Delivers a sign-in result (kind 20) to the connection handler in the SkuDetailsCache. An
     * outer error code other than 0 is reported as a connection failure. On success, a failed
     * resolve-account status is logged and reported instead. Otherwise an account accessor is
     * built from the returned binder and stored on the handler with the coordinator's scopes.
     * Every path, including the early return, ends by disconnecting signInClient.
     */
    private void handleSignInResult() {
        SignInResponse response = (SignInResponse) this.first;
        ConnectionStatus status = response.connectionResult;
        boolean succeeded = status.errorCode == 0;
        SkuDetailsCache coordinator = (SkuDetailsCache) this.second;
        if (succeeded) {
            BoxMeasurePolicy box = response.resolveAccountResponse;
            // A successful outer status implies the resolve-account response must be present. The
            // not-null check enforces that before its status is read.
            UnitResult.checkNotNull(box);
            ConnectionStatus resolveStatus = box.connectionResult;
            if (resolveStatus.errorCode != 0) {
                String valueOf = String.valueOf(resolveStatus);
                Exception exc = new Exception();
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                coordinator.connectionHandler.onConnectionFailed(resolveStatus);
                coordinator.signInClient.disconnect();
                return;
            }
            ConnectionHandler handler = coordinator.connectionHandler;
            IBinder iBinder = box.accountBinder;
            AccountAccessor accessor;
            // A missing binder yields a null accessor, which is reported below as a failed
            // connection.
            if (iBinder == null) {
                accessor = null;
            } else {
                accessor = AccountAccessorStub.fromBinder(iBinder);
            }
            handler.getClass();
            Set scopes;
            // Both the accessor and the coordinator's scopes must be non-null. If either is
            // missing, the handler gets a failure status instead of account details.
            if (accessor != null && (scopes = coordinator.scopes) != null) {
                handler.accountAccessor = accessor;
                handler.scopes = scopes;
                // When the handler is not connected, only the accessor and scopes fields are
                // updated; the remote-service request is skipped here.
                if (handler.connected) {
                    ((ApiClient) handler.client).getRemoteService(accessor, scopes);
                }
            } else {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                handler.onConnectionFailed(new ConnectionStatus(4));
            }
        } else {
            coordinator.connectionHandler.onConnectionFailed(status);
        }
        coordinator.signInClient.disconnect();
    }

    /**
     * Blocks on the reference queue in first and handles each SqlStatement it yields, for as long
     * as the set in second is non-empty. A statement is cleared only when removing it from its
     * references set succeeds, so a statement already removed is skipped. The emptiness check
     * comes before each blocking remove(). An interrupt during remove() just restarts the loop, so
     * the only exit is an empty set.
     */
    private void drainReferenceQueue() {
        while (true) {
            Set set = (Set) this.second;
            if (set.isEmpty()) {
                return;
            }
            try {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.first;
                SqlStatement sqlStatement = (SqlStatement) referenceQueue.remove();
                if (sqlStatement.references.remove(sqlStatement)) {
                    sqlStatement.clear();
                    sqlStatement.action.getClass();
                }
            } catch (InterruptedException unused) {
            }
        }
    }

    /**
     * Drops one reference to the barcode client (kind 22) and completes the TaskSource with null.
     * The count must never go below zero; checkState enforces that. For example, a count going
     * from 2 to 1 only clears the two static caches and completes the task. Going from 1 to 0 also
     * releases the detector, sets the static closed flag, logs a close event and marks the client
     * uninitialised.
     */
    private void releaseBarcodeDetector() {
        BarcodeClient client = (BarcodeClient) this.first;
        TaskSource taskSource = (TaskSource) this.second;
        int remaining = client.refCount.decrementAndGet();
        UnitResult.checkState(remaining >= 0);
        if (remaining == 0) {
            // Teardown and the close log happen while holding the client's monitor, so they are
            // serialised with other code that locks the client.
            synchronized (client) {
                client.detector.release();
                BarcodeClient.closed = true;
                PurchaseRecord logger = client.logger;
                MessageBuilder builder = new MessageBuilder(2);
                // The close event records whether the thick or thin model was in use, along with
                // the client's options converted to their proto form.
                builder.primaryValue = client.thickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                OptionsBuilder optionsBuilder = new OptionsBuilder();
                optionsBuilder.options = OptionsMapper.convert(client.options);
                builder.extraValue = new OptionsProto(optionsBuilder);
                DataHolder event = new DataHolder(builder, 0);
                LogEventType eventType = LogEventType.ON_DEVICE_BARCODE_CLOSE;
                String logTag = logger.getLogTag();
                // The log task is handed to the shared executor, so writing the event does not
                // happen on this thread.
                SharedExecutor.INSTANCE.execute(new LogTask(logger, event, eventType, logTag, 0));
            }
            // initialized is reset outside the synchronized block, after the detector has been
            // released.
            client.initialized.set(false);
        }
        // Both static caches are cleared on every release, not only on the last one.
        RoomDatabase.cache.clear();
        ModelCache.entries.clear();
        taskSource.setResult(null);
    }

    /**
     * Passes the event in first to the handler of the dispatcher in second, on whichever thread
     * runs this task.
     */
    private void removeListener() {
        ((Dispatcher) this.second).handler.handle((Event) this.first);
    }

    /**
     * Runs a script string in a WebView (kind 24). The first call in the process probes
     * evaluateJavascript with an empty function. IllegalStateException marks it unsupported, and
     * the answer is cached in ScriptSupport for every WebView. Unsupported views receive the
     * script as a javascript: URL instead; for example "f()" becomes "javascript:f()".
     */
    private void evaluateScript() {
        boolean supported;
        WebView webView = (ScriptWebView) this.first;
        String str = (String) this.second;
        // The class lock makes sure only one thread performs the probe and writes the cached
        // Boolean. Later callers only read it.
        synchronized (ScriptSupport.class) {
            if (ScriptSupport.evaluateSupported == null) {
                try {
                    webView.evaluateJavascript("(function(){})()", null);
                    ScriptSupport.evaluateSupported = Boolean.TRUE;
                } catch (IllegalStateException unused) {
                    ScriptSupport.evaluateSupported = Boolean.FALSE;
                }
            }
            supported = ScriptSupport.evaluateSupported.booleanValue();
        }
        if (supported) {
            webView.evaluateJavascript(str, null);
        } else {
            webView.loadUrl("javascript:".concat(str));
        }
    }

    /**
     * Dispatches on kind. Kinds 11, 12, 15 and 20 to 24 delegate to the private helpers above. Any
     * kind outside 0 to 24, including negative values, falls through to the default branch.
     */
    @Override
    public void run() {
        switch (kind) {
            // Delivers an already completed future to its callback. An ExecutionException is
            // unwrapped to its cause when one exists. RuntimeException and Error from the read are
            // passed on as they are, so onFailure can receive any Throwable.
            case 0: {
                PendingFuture pendingFuture = (PendingFuture) first;
                ResultCallback callback = (ResultCallback) second;
                Object result;
                try {
                    result = FutureUtils.getDone(pendingFuture);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    } else {
                        callback.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException e2) {
                    callback.onFailure(e2);
                    return;
                } catch (Error e3) {
                    callback.onFailure(e3);
                    return;
                }
                // onSuccess is called outside the try. An exception thrown by the callback itself
                // is therefore not reported back to onFailure.
                callback.onSuccess(result);
                return;
            }
            // Flushes aggregated barcode-detection latencies. For each detection key, the stored
            // samples are copied and sorted, then summarised as a mean and the 0th, 25th, 50th,
            // 75th and 100th percentiles. One aggregated event with the sample count and model
            // type is logged per key. If no entry exists for this event type, nothing happens.
            case 1: {
                PurchaseRecord logger = (PurchaseRecord) first;
                HashMap hashMap = logger.pendingEvents;
                LogEventType eventType = LogEventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                EventMultimap multimap = (EventMultimap) hashMap.get(eventType);
                if (multimap != null) {
                    Iterator it = ((KeySetView) multimap.keySet()).iterator();
                    while (it.hasNext()) {
                        Object key = it.next();
                        Collection collection = (Collection) multimap.map.get(key);
                        // A key without a stored collection gets a fresh empty list, mirroring
                        // what a multimap returns for a missing key.
                        if (collection == null) {
                            collection = new ArrayList(3);
                        }
                        List list = (List) collection;
                        WrappedList wrappedList;
                        // The random-access wrapper is chosen when the backing list supports fast
                        // indexing. Copying the wrapper into a new ArrayList lets the sort reorder
                        // the copy without touching the multimap's stored values.
                        if (list instanceof RandomAccess) {
                            wrappedList = new RandomAccessWrappedList(multimap, key, list, null);
                        } else {
                            wrappedList = new WrappedList(multimap, key, list, null);
                        }
                        ArrayList arrayList = new ArrayList(wrappedList);
                        Collections.sort(arrayList);
                        MessageBuilder statsBuilder = new MessageBuilder(1);
                        // The mean is total divided by count with integer division. For example,
                        // samples [30, 10, 20] sort to [10, 20, 30] and give 60 / 3 = 20, while
                        // [1, 2] gives 1.
                        long total = 0;
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            total += ((Long) it2.next()).longValue();
                        }
                        // Masking with 0x7fffffffffffffff clears the sign bit. A non-negative
                        // value passes unchanged, while for example -1 would become
                        // Long.MAX_VALUE.
                        statsBuilder.primaryValue = (total / arrayList.size()) & 0x7fffffffffffffffL;
                        // The percentiles are taken from the sorted copy, from 100 down to 0, and
                        // stored in the max, detail, mid, extra and min fields of the stats
                        // builder.
                        statsBuilder.maxValue = PurchaseRecord.percentile(arrayList, 100.0d) & 0x7fffffffffffffffL;
                        statsBuilder.detailValue = PurchaseRecord.percentile(arrayList, 75.0d) & 0x7fffffffffffffffL;
                        statsBuilder.midValue = PurchaseRecord.percentile(arrayList, 50.0d) & 0x7fffffffffffffffL;
                        statsBuilder.extraValue = PurchaseRecord.percentile(arrayList, 25.0d) & 0x7fffffffffffffffL;
                        statsBuilder.minValue = 0x7fffffffffffffffL & PurchaseRecord.percentile(arrayList, 0.0d);
                        LatencyStats latencyStats = new LatencyStats(statsBuilder);
                        int size = arrayList.size();
                        ObjectWrapper objectWrapper = (ObjectWrapper) this.second;
                        DetectionKey detectionKey = (DetectionKey) key;
                        MessageBuilder eventBuilder = new MessageBuilder(2);
                        eventBuilder.primaryValue = ((BarcodeClient) objectWrapper.value).thickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        AggregateBuilder aggregateBuilder = new AggregateBuilder(2, false);
                        // The sample count is masked to a non-negative int, in the same way as the
                        // latency values.
                        aggregateBuilder.count = size & 0x7fffffff;
                        aggregateBuilder.key = detectionKey;
                        aggregateBuilder.stats = latencyStats;
                        eventBuilder.detailValue = new AggregatedDetection(aggregateBuilder);
                        DataHolder event = new DataHolder(eventBuilder, 0);
                        String logTag = logger.getLogTag();
                        // Each key's event goes to the shared executor as its own LogTask, using
                        // the same event type and the logger's tag.
                        SharedExecutor.INSTANCE.execute(new LogTask(logger, event, eventType, logTag, 0));
                    }
                    // The aggregated slot is removed only after every key has been logged. A later
                    // flush then finds no entry, so these samples are not reported twice.
                    hashMap.remove(eventType);
                    return;
                }
                return;
            }
            // Drops a finished operation from both the pending and running lists. Removing an
            // element that is not present leaves a list unchanged, so the order of the two
            // removals does not matter.
            case 2: {
                PendingOperations operations = (PendingOperations) this.second;
                ArrayList pending = operations.pending;
                Operation operation = (Operation) this.first;
                pending.remove(operation);
                operations.running.remove(operation);
                return;
            }
            // Logs the spec's id at debug level and then hands the same spec to the delayed
            // scheduler's underlying scheduler.
            case 3: {
                WorkLogger workLogger = WorkLogger.get();
                String tag = DelayedScheduler.TAG;
                ExamDefaults spec = (ExamDefaults) this.first;
                workLogger.debug(tag, "Scheduling work " + spec.id);
                ((DelayedScheduler) this.second).scheduler.schedule(spec);
                return;
            }
            // getAppStore() is called before the thread check, and its return value is not used
            // here. On the main thread the task resubmits itself through the service registry and
            // returns. The rest of this branch runs only when run() is entered off the main
            // thread.
            case 4: {
                ((ServiceContainer) this.first).getAppStore();
                if (ThreadChecks.isMainThread()) {
                    ((ServiceContainer) this.first).getServiceRegistry().execute(this);
                    return;
                }
                // scheduledAt is read and zeroed before fire() is called. fire() runs only when a
                // time was pending (non-zero), so running this task again after the reset does
                // nothing.
                boolean wasScheduled = ((ScheduledTask) this.second).scheduledAt != 0L;
                ((ScheduledTask) this.second).scheduledAt = 0L;
                if (wasScheduled) {
                    ((ScheduledTask) this.second).fire();
                    return;
                }
                return;
            }
            // Performs the measurement service's startup on its worker thread, in a fixed order.
            // It builds and attaches the EventStore, AppIdentity, SessionState and
            // AppMeasurementHost, then initialises utils, preferences and identity. After that it
            // logs status, applies consent defaults, enables TCF and persists first open. Finally
            // it either reports why uploading is impossible or reconciles stored app ids and
            // starts collection. Later steps read components stored on the service by earlier
            // ones, so reordering them can break the reads.
            case 5: {
                AppMeasurementService service = (AppMeasurementService) this.second;
                TaskQueue taskQueue = service.worker;
                AppMeasurementService.ensureComponent(taskQueue);
                // The whole branch must run on the worker thread; checkWorkerThread enforces this
                // before any component is created.
                taskQueue.checkWorkerThread();
                EventStore eventStore = new EventStore(service);
                ((AppMeasurementService) eventStore.host).registerComponent();
                eventStore.initializeComponent();
                service.eventStore = eventStore;
                InitConfig initConfig = (InitConfig) this.first;
                long initTime = initConfig.initTime;
                AppIdentity identity = new AppIdentity(service);
                ((AppMeasurementService) identity.host).registerComponent();
                // A fresh identity starts with no app instance id and a zero creation time. Its
                // init time is copied from the InitConfig in first.
                identity.instanceCreatedAt = 0L;
                identity.appInstanceId = null;
                identity.initTime = initTime;
                identity.initializeComponent();
                service.identity = identity;
                SessionState sessionState = new SessionState(service);
                sessionState.initializeComponent();
                service.sessionState = sessionState;
                AppMeasurementHost measurementHost = new AppMeasurementHost(service);
                measurementHost.initializeComponent();
                service.serviceClient = measurementHost;
                MeasurementUtils utils = service.utils;
                // Utils, preferences and identity each carry an initialized flag. Running this
                // branch a second time throws IllegalStateException at utils, the first one
                // already set.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkWorkerThread();
                Random random = new SecureRandom();
                long nextLong = random.nextLong();
                // A zero draw from SecureRandom is retried once. If the second draw is also zero,
                // a warning is logged and that value is stored as it is.
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        utils.getLogger().warning.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomId.set(nextLong);
                ((AppMeasurementService) utils.host).onComponentInitialized();
                utils.initialized = true;
                SessionPreferences preferences = service.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The preferences file is opened in mode 0, which is Context.MODE_PRIVATE.
                preferences.prefs = ((AppMeasurementService) preferences.host).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // hasBeenOpened keeps the value read before the write below. It is false on the
                // very first start and true on every later one.
                preferences.hasBeenOpened = preferences.prefs.getBoolean("has_been_opened", false);
                if (!preferences.hasBeenOpened) {
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // The session timeout comes from a flag and is clamped at zero; for example, a
                // flag value of -5 becomes 0.
                long max = Math.max(0L, ((Long) FlagDefinitions.sessionTimeoutMillis.get(null)).longValue());
                preferences.sessionTimeout = new DurationSetting(preferences, max);
                ((AppMeasurementService) preferences.host).onComponentInitialized();
                preferences.initialized = true;
                AppIdentity appIdentity = service.identity;
                if (appIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                AppMeasurementService owner = (AppMeasurementService) appIdentity.host;
                Context appContext = owner.context;
                String resourcePackage = owner.resourcePackage;
                String packageName = appContext.getPackageName();
                Context context = owner.context;
                PackageManager packageManager = context.getPackageManager();
                String emptyAppId = "";
                String installer = "unknown";
                String versionName = "Unknown";
                // These are the values left when the package manager is missing or a lookup fails.
                // Every failure path leaves versionCode at Integer.MIN_VALUE.
                int versionCode = Integer.MIN_VALUE;
                if (packageManager != null) {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        appIdentity.getLogger().error.logValue(AppLogger.safeArg(packageName),
                                "Error retrieving app installer package name. appId");
                    }
                    // A null installer becomes "manual_install", and com.android.vending becomes
                    // an empty string. If getInstallerPackageName threw, installer keeps its
                    // default of "unknown", which is not null and so is stored unchanged.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    String appName = "Unknown";
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            // appName is used only in the error log below. An empty or missing
                            // label is shown as "Unknown".
                            appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        appIdentity.getLogger().error.logValues(AppLogger.safeArg(packageName),
                                "Error retrieving package info. appId, appName", appName);
                        versionCode = Integer.MIN_VALUE;
                    }
                } else {
                    appIdentity.getLogger().error.logValue(AppLogger.safeArg(packageName),
                            "PackageManager is null, app identity information might be inaccurate. appId");
                    versionCode = Integer.MIN_VALUE;
                }
                appIdentity.packageName = packageName;
                appIdentity.installerPackage = installer;
                appIdentity.versionName = versionName;
                appIdentity.versionCode = versionCode;
                appIdentity.lastUpdate = 0L;
                String appIdOverride = owner.appIdOverride;
                // The id override is used only when it is non-empty and the service's origin is
                // exactly "am".
                boolean useOverride = !TextUtils.isEmpty(appIdOverride) && "am".equals(owner.origin);
                int collectionState = owner.getCollectionState();
                // Each collection state gets its own log line. Only state 0 counts as enabled
                // below, and any value above 8 also logs an internal error.
                switch (collectionState) {
                    case 0:
                        appIdentity.getLogger().verbose.log("App measurement collection enabled");
                        break;
                    case 1:
                        appIdentity.getLogger().info.log("App measurement deactivated via the manifest");
                        break;
                    case 2:
                        appIdentity.getLogger().verbose.log("App measurement deactivated via the init parameters");
                        break;
                    case 3:
                        appIdentity.getLogger().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 4:
                        appIdentity.getLogger().info.log("App measurement disabled via the manifest");
                        break;
                    case 5:
                        appIdentity.getLogger().verbose.log("App measurement disabled via the init parameters");
                        break;
                    case 6:
                        appIdentity.getLogger().notice
                                .log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    case 7:
                        appIdentity.getLogger().info.log("App measurement disabled via the global data collection setting");
                        break;
                    case 8:
                        appIdentity.getLogger().info.log("App measurement disabled due to denied storage consent");
                        break;
                    default:
                        appIdentity.getLogger().info.log("App measurement disabled");
                        appIdentity.getLogger().internalError.log("Invalid scion state in identity");
                        break;
                }
                boolean collectionEnabled = collectionState == 0;
                // Both ids are reset to empty before lookup, so values from an earlier run never
                // leak in. The admob override is applied first and may be replaced below.
                appIdentity.gmpAppId = "";
                appIdentity.admobAppId = "";
                if (useOverride) {
                    appIdentity.admobAppId = appIdOverride;
                }
                try {
                    Resources resources = context.getResources();
                    // The google_app_id string resource is looked up in the configured resource
                    // package, or in the context's default package when none is set. getIdentifier
                    // returns 0 for a missing resource.
                    int identifier = resources.getIdentifier("google_app_id", "string",
                            !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourcePackages.getResourcePackage(context));
                    String string;
                    if (identifier != 0) {
                        try {
                            string = resources.getString(identifier);
                        } catch (Resources.NotFoundException e) {
                            string = null;
                        }
                    } else {
                        string = null;
                    }
                    appIdentity.gmpAppId = !TextUtils.isEmpty(string) ? string : emptyAppId;
                    // admob_app_id is read only when a google_app_id was found. It then replaces
                    // admobAppId, even if an override was set above, and becomes null when the
                    // resource is absent.
                    if (!TextUtils.isEmpty(string)) {
                        Resources resources1 = context.getResources();
                        int identifier1 = resources1.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(resourcePackage) ? ResourcePackages.getResourcePackage(context) : resourcePackage);
                        String string1;
                        if (identifier1 != 0) {
                            try {
                                string1 = resources1.getString(identifier1);
                            } catch (Resources.NotFoundException e) {
                                string1 = null;
                            }
                        } else {
                            string1 = null;
                        }
                        appIdentity.admobAppId = string1;
                    }
                    if (collectionEnabled) {
                        // The enabled message names the gmp app id, or the admob id when the gmp
                        // id is empty.
                        appIdentity.getLogger().verbose.logValues(appIdentity.packageName,
                                "App measurement enabled for app package, google app id",
                                TextUtils.isEmpty(appIdentity.gmpAppId) ? appIdentity.admobAppId : appIdentity.gmpAppId);
                    }
                } catch (IllegalStateException e) {
                    appIdentity.getLogger().error.logValues(AppLogger.safeArg(packageName),
                            "Fetching Google App Id failed with exception. appId", e);
                }
                appIdentity.safelistedEvents = null;
                MeasurementConfig ownerConfig = owner.config;
                ownerConfig.getClass();
                UnitResult.checkNotEmpty("analytics.safelisted_events");
                // The safelist is found through an integer metadata entry naming a string-array
                // resource. A missing bundle, a missing key or an unresolvable array all give a
                // null list.
                BaseBundle bundle = ownerConfig.getMetadata();
                Integer integer;
                if (bundle == null) {
                    ownerConfig.getLogger().error.log("Failed to load metadata: Metadata bundle is null");
                    integer = null;
                } else if (bundle.containsKey("analytics.safelisted_events")) {
                    integer = bundle.getInt("analytics.safelisted_events");
                } else {
                    integer = null;
                }
                List list;
                if (integer != null) {
                    try {
                        String[] stringArray = ((AppMeasurementService) ownerConfig.host).context.getResources().getStringArray(integer);
                        if (stringArray != null) {
                            list = Arrays.asList(stringArray);
                        } else {
                            list = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        ownerConfig.getLogger().error.logValue(e, "Failed to load string array from metadata: resource not found");
                        list = null;
                    }
                } else {
                    list = null;
                }
                // A non-empty list is kept only when every entry is a valid event name.
                boolean acceptList = true;
                // A null list passes the checks and leaves safelistedEvents null. An empty list is
                // ignored with a notice.
                if (list != null) {
                    if (list.isEmpty()) {
                        appIdentity.getLogger().notice.log("Safelisted event list is empty. Ignoring");
                        acceptList = false;
                    } else {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            if (!appIdentity.getUtils().isValidEventName("safelisted event", eventName)) {
                                acceptList = false;
                                break;
                            }
                        }
                    }
                }
                if (acceptList) {
                    appIdentity.safelistedEvents = list;
                }
                // The install flag can be 1 only when a package manager exists; without one it is
                // always 0.
                if (packageManager != null) {
                    appIdentity.installFlag = AppInfoChecks.isSpecialInstall(context) ? 1 : 0;
                } else {
                    appIdentity.installFlag = 0;
                }
                owner.onComponentInitialized();
                appIdentity.initialized = true;
                AppLogger logger = service.logger;
                AppMeasurementService.ensureComponent(logger);
                // The initialised version is logged as a fixed constant, followed by the hint for
                // enabling verbose logging.
                Long version = 106000L;
                CodeListContinuation infoLog = logger.info;
                infoLog.logValue(version, "App measurement initialized, version");
                AppMeasurementService.ensureComponent(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appIdentifier = identity.getAppIdentifier();
                boolean noOverride = TextUtils.isEmpty(service.appIdOverride);
                MeasurementConfig config = service.config;
                // The debug-mode hint is logged only when no app id override is set. The message
                // depends on whether the app identifier matches the configured debug package.
                if (noOverride) {
                    if (utils.matchesDebugApp(appIdentifier, config.debugPackage)) {
                        AppMeasurementService.ensureComponent(logger);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppMeasurementService.ensureComponent(logger);
                        infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appIdentifier);
                    }
                }
                AppMeasurementService.ensureComponent(logger);
                logger.debug.log("Debug-level message logging enabled");
                int expectedComponents = service.expectedComponents;
                AtomicInteger initializedComponents = service.initializedComponents;
                // A mismatch between expected and initialised component counts is only logged as
                // an error. Startup still continues and marks the service initialised.
                if (expectedComponents != initializedComponents.get()) {
                    AppMeasurementService.ensureComponent(logger);
                    Integer expected = service.expectedComponents;
                    Integer actual = initializedComponents.get();
                    logger.error.logValues(expected, "Not all components initialized", actual);
                }
                service.initialized = true;
                com.google.android.gms.internal.measurement.f0_2 initParams = initConfig.initParams;
                TaskQueue worker = service.worker;
                AppMeasurementService.ensureComponent(worker);
                worker.checkWorkerThread();
                s4_2.a();
                // The trigger receiver is registered only when the flag is on and utils reports
                // trigger support. The registration call is chosen by SDK level: one for 33 and
                // up, another for 26 to 32, and plain registerReceiver below that.
                if (config.isEnabled(null, FlagDefinitions.triggerUris)) {
                    AppMeasurementService.ensureInitialized(utils);
                    if (utils.supportsTriggers()) {
                        utils.checkWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppMeasurementService utilsHost = (AppMeasurementService) utils.host;
                        TriggerReceiver receiver = new TriggerReceiver(utilsHost);
                        Context receiverContext = utilsHost.context;
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 33) {
                            ReceiverApi33.register(receiverContext, receiver, filter, null, null, 2);
                        } else if (sdkInt >= 26) {
                            ReceiverApi26.register(receiverContext, receiver, filter, null, null, 2);
                        } else {
                            receiverContext.registerReceiver(receiver, filter, null, null);
                        }
                        utils.getLogger().debug.log("Registered app receiver");
                    }
                }
                AppMeasurementService.ensureInitialized(preferences);
                // The stored consent is the starting point. When the manifest sets a default for
                // ad or analytics storage and source -10 may override the stored source, those
                // defaults become the initial consent. The stored source is read as 100 when none
                // has been saved. For example, setting only the ad storage default gives a map
                // with AD_STORAGE set and ANALYTICS_STORAGE UNINITIALIZED.
                ConsentSettings consent = preferences.getConsent();
                ConsentValue adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentValue analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                long startTime = service.startTime;
                AppStorage settings = service.settings;
                ConsentSettings initialConsent;
                if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized)
                        && ConsentSettings.canOverride(-10, preferences.getPrefs().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_STORAGE, adStorageDefault);
                    map.put(analyticsStorage, analyticsStorageDefault);
                    initialConsent = new ConsentSettings(map, -10);
                } else {
                    initialConsent = null;
                    boolean resetApplied = false;
                    if (!TextUtils.isEmpty(service.getIdentity().getGmpAppId())) {
                        int source = consent.source;
                        // With a gmp app id present, a stored source of 0, 10, 30 or 40 causes an
                        // empty consent at source -10 to be applied directly. That consent does
                        // not become the initial consent.
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            AppMeasurementService.ensureReady(settings);
                            settings.applyConsent(new ConsentSettings(-10), startTime, false);
                            resetApplied = true;
                        }
                    }
                    // Without a gmp app id, consent from the init bundle at source 30 is used only
                    // if at least one of its values is not UNINITIALIZED.
                    if (!resetApplied && TextUtils.isEmpty(service.getIdentity().getGmpAppId()) && initParams != null) {
                        Bundle extras = initParams.j;
                        if (extras != null && ConsentSettings.canOverride(30, preferences.getPrefs().getInt("consent_source", 100))) {
                            ConsentSettings bundleConsent = ConsentSettings.fromBundle(30, extras);
                            Iterator iterator = bundleConsent.states.values().iterator();
                            while (iterator.hasNext()) {
                                if ((ConsentValue) iterator.next() != uninitialized) {
                                    initialConsent = bundleConsent;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Applied initial consent replaces the current value. setConsent then stores
                // either that consent or the one read from preferences.
                if (initialConsent != null) {
                    AppMeasurementService.ensureReady(settings);
                    settings.applyConsent(initialConsent, startTime, true);
                    consent = initialConsent;
                }
                AppMeasurementService.ensureReady(settings);
                settings.setConsent(consent);
                preferences.checkWorkerThread();
                // The DMA source is parsed from the stored string, which is null when nothing has
                // been saved yet.
                int dmaSource = DmaConsent.parse(preferences.getPrefs().getString("dma_consent_settings", null)).source;
                // The ad personalization default is only logged here; it is not applied.
                ConsentValue personalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                if (personalizationDefault != uninitialized) {
                    AppMeasurementService.ensureComponent(logger);
                    logger.verbose.logValue(personalizationDefault, "Default ad personalization consent from Manifest");
                }
                ConsentValue adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                AppMeasurementService settingsHost = (AppMeasurementService) settings.host;
                // Exactly one DMA path is taken. A manifest ad-user-data default is applied when
                // source -10 may override the stored DMA source. Otherwise, with a gmp app id and
                // a stored DMA source of 0 or 30, an empty DMA consent at -10 is applied.
                // Otherwise, without a gmp app id, the init bundle is consulted.
                if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                    AppMeasurementService.ensureReady(settings);
                    EnumMap map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_USER_DATA, adUserDataDefault);
                    settings.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(service.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    AppMeasurementService.ensureReady(settings);
                    settings.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else {
                    if (TextUtils.isEmpty(service.getIdentity().getGmpAppId()) && initParams != null) {
                        Bundle extras = initParams.j;
                        if (extras != null && ConsentSettings.canOverride(30, dmaSource)) {
                            DmaConsent bundleDmaConsent = DmaConsent.fromBundle(30, extras);
                            Iterator iterator = bundleDmaConsent.states.values().iterator();
                            while (iterator.hasNext()) {
                                if ((ConsentValue) iterator.next() != uninitialized) {
                                    AppMeasurementService.ensureReady(settings);
                                    settings.applyDmaConsent(bundleDmaConsent, true);
                                    break;
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(service.getIdentity().getGmpAppId()) && initParams != null) {
                        Bundle extras = initParams.j;
                        // The allow_personalized_ads user property is written from the bundle only
                        // if no personalization value has been stored yet. The timestamp is taken
                        // at that moment.
                        if (extras != null && preferences.personalizedAds.get() == null) {
                            Boolean personalization = DmaConsent.personalizationFromBundle(extras);
                            if (personalization != null) {
                                AppMeasurementService.ensureReady(settings);
                                String personalizationValue = personalization.toString();
                                settingsHost.clock.getClass();
                                long currentTimeMillis = System.currentTimeMillis();
                                settings.setUserProperty(initParams.g, "allow_personalized_ads", personalizationValue, false, currentTimeMillis);
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                // TCF handling is enabled unless the manifest explicitly sets
                // google_analytics_tcf_data_enabled to false; a missing entry counts as enabled.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    AppMeasurementService.ensureComponent(logger);
                    logger.debug.log("TCF client enabled.");
                    AppMeasurementService.ensureReady(settings);
                    settings.checkWorkerThread();
                    settings.getLogger().debug.log("Register tcfPrefChangeListener.");
                    // The listener and its task are created once and reused. Registration on the
                    // TCF preferences happens on every startup, followed by an immediate refresh.
                    if (settings.tcfListener == null) {
                        settings.tcfTask = new TcfRunnable(settings, settingsHost, 1);
                        TcfListener tcfListener = new TcfListener();
                        tcfListener.owner = settings;
                        settings.tcfListener = tcfListener;
                    }
                    settings.getPreferencesHost().getTcfPrefs().registerOnSharedPreferenceChangeListener(settings.tcfListener);
                    AppMeasurementService.ensureReady(settings);
                    settings.refreshTcf();
                }
                LongPreference firstOpenTime = preferences.firstOpenTime;
                // First open is persisted only when none is stored (zero), using the service's
                // start time.
                if (firstOpenTime.get() == 0L) {
                    AppMeasurementService.ensureComponent(logger);
                    Long firstOpen = startTime;
                    logger.verbose.logValue(firstOpen, "Persisting first open");
                    firstOpenTime.set(startTime);
                }
                AppMeasurementService.ensureReady(settings);
                ConsentDiagnostics diagnostics = settings.pendingDiagnostics;
                // A pending consent diagnostic that has expired has its pending upload cleared.
                if (diagnostics.isPending() && diagnostics.isExpired()) {
                    SessionPreferences diagnosticsPreferences = diagnostics.host.preferences;
                    AppMeasurementService.ensureInitialized(diagnosticsPreferences);
                    diagnosticsPreferences.pendingUpload.set(null);
                }
                // When the service is unavailable, nothing is started. If collection is enabled,
                // missing permissions and, when relevant, a missing receiver or service are
                // logged, followed by the final upload error.
                if (!service.isServiceAvailable()) {
                    if (service.isEnabled()) {
                        AppMeasurementService.ensureInitialized(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            AppMeasurementService.ensureComponent(logger);
                            logger.error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AppMeasurementService.ensureComponent(logger);
                            logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context serviceContext = service.context;
                        // The receiver and service checks are skipped when the package is trusted
                        // or the configuration is standalone.
                        if (!PackageChecker.get(serviceContext).isTrusted() && !config.isStandalone()) {
                            if (!MeasurementUtils.isReceiverEnabled(serviceContext)) {
                                AppMeasurementService.ensureComponent(logger);
                                logger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(serviceContext)) {
                                AppMeasurementService.ensureComponent(logger);
                                logger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AppMeasurementService.ensureComponent(logger);
                        logger.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(service.getIdentity().getGmpAppId());
                    StringPreference instanceId = preferences.instanceId;
                    boolean hasAppId = true;
                    // hasAppId is false only when both the gmp and admob ids are empty.
                    if (noGmpAppId) {
                        AppIdentity currentIdentity = service.getIdentity();
                        currentIdentity.checkInitialized();
                        if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                            hasAppId = false;
                        }
                    }
                    if (hasAppId) {
                        service.verifyWorker();
                        String currentGmpAppId = service.getIdentity().getGmpAppId();
                        preferences.checkWorkerThread();
                        String storedGmpAppId = preferences.getPrefs().getString("gmp_app_id", null);
                        AppIdentity currentIdentity = service.getIdentity();
                        currentIdentity.checkInitialized();
                        String currentAdmobAppId = currentIdentity.admobAppId;
                        preferences.checkWorkerThread();
                        // When appIdChanged reports a difference between the current and stored
                        // ids, the preferences are wiped and the local store is cleared. The
                        // service client is disconnected and reconnected, first open is reset to
                        // the start time and the instance id is dropped.
                        if (MeasurementUtils.appIdChanged(currentGmpAppId, storedGmpAppId, currentAdmobAppId,
                                preferences.getPrefs().getString("admob_app_id", null))) {
                            AppMeasurementService.ensureComponent(logger);
                            logger.info.log("Rechecking which service to use due to a GMP App Id change");
                            preferences.checkWorkerThread();
                            preferences.checkWorkerThread();
                            Boolean measurementEnabled;
                            // measurement_enabled is read before the wipe and written back after
                            // it, so it survives. If it was absent, it stays absent.
                            if (preferences.getPrefs().contains("measurement_enabled")) {
                                measurementEnabled = preferences.getPrefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor = preferences.getPrefs().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                preferences.checkWorkerThread();
                                SharedPreferences.Editor editor2 = preferences.getPrefs().edit();
                                editor2.putBoolean("measurement_enabled", measurementEnabled);
                                editor2.apply();
                            }
                            service.getLocalStore().clearStore();
                            service.serviceClient.disconnect();
                            service.serviceClient.reconnect();
                            firstOpenTime.set(startTime);
                            instanceId.set(null);
                        }
                        // The current ids are always written back, so the next startup compares
                        // against this run's values.
                        String latestGmpAppId = service.getIdentity().getGmpAppId();
                        preferences.checkWorkerThread();
                        SharedPreferences.Editor editor = preferences.getPrefs().edit();
                        editor.putString("gmp_app_id", latestGmpAppId);
                        editor.apply();
                        AppIdentity latestIdentity = service.getIdentity();
                        latestIdentity.checkInitialized();
                        String latestAdmobAppId = latestIdentity.admobAppId;
                        preferences.checkWorkerThread();
                        SharedPreferences.Editor editor2 = preferences.getPrefs().edit();
                        editor2.putString("admob_app_id", latestAdmobAppId);
                        editor2.apply();
                    }
                    // The instance id is cleared unless the consent in preferences grants
                    // analytics storage. settings then receives whatever value remains.
                    if (!preferences.getConsent().isGranted(analyticsStorage)) {
                        instanceId.set(null);
                    }
                    AppMeasurementService.ensureReady(settings);
                    settings.setInstanceId(instanceId.get());
                    AppMeasurementService.ensureInitialized(utils);
                    boolean hasRemoteConfig = false;
                    // Whether remote config is present is detected by trying to load its class.
                    // When it is absent, any stored rollouts are cleared with a warning.
                    try {
                        ((AppMeasurementService) utils.host).context.getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        hasRemoteConfig = true;
                    } catch (ClassNotFoundException e) {
                    }
                    if (!hasRemoteConfig) {
                        StringPreference rollouts = preferences.rollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            AppMeasurementService.ensureComponent(logger);
                            logger.warning.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    // canStart uses the same rule as hasAppId and is recomputed after the ids may
                    // have been rewritten.
                    boolean canStart = true;
                    if (TextUtils.isEmpty(service.getIdentity().getGmpAppId())) {
                        AppIdentity currentIdentity = service.getIdentity();
                        currentIdentity.checkInitialized();
                        if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                            canStart = false;
                        }
                    }
                    if (canStart) {
                        boolean enabled = service.isEnabled();
                        SharedPreferences storedPrefs = preferences.prefs;
                        // The deferred-collection preference is written only if it has never been
                        // stored and the manifest does not deactivate collection. It stores the
                        // inverse of enabled. A null preferences object counts as not containing
                        // the key.
                        if (storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                preferences.setDeferredCollection(!enabled);
                            }
                        }
                        // Collection starts only when enabled. Session tracking, the instance-id
                        // request and the default-parameter post still happen whenever an app id
                        // exists.
                        if (enabled) {
                            AppMeasurementService.ensureReady(settings);
                            settings.startCollection();
                        }
                        AppForegroundTracker foregroundTracker = service.foregroundTracker;
                        AppMeasurementService.ensureReady(foregroundTracker);
                        foregroundTracker.sessionTracker.start();
                        service.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                        AppMeasurementHost serviceClient = service.getServiceClient();
                        Bundle defaultParams = preferences.defaultParams.read();
                        serviceClient.checkWorkerThread();
                        serviceClient.checkInitialized();
                        EventParams eventParams = serviceClient.buildEventParams(false);
                        serviceClient.post(new WorkTask(serviceClient, 8, eventParams, defaultParams));
                    }
                }
                s4_2.a();
                // The same trigger flag is checked a second time, now to start a background
                // MeasurementTask thread after the rest of startup is done.
                if (config.isEnabled(null, FlagDefinitions.triggerUris)) {
                    AppMeasurementService.ensureInitialized(utils);
                    if (utils.supportsTriggers()) {
                        AppMeasurementService.ensureReady(settings);
                        MeasurementTask measurementTask = new MeasurementTask(0);
                        measurementTask.owner = settings;
                        new Thread(measurementTask).start();
                    }
                }
                // initDone is set last, on every path through this branch, including when the
                // service was unavailable.
                preferences.initDone.set(true);
                return;
            }
            // prepare() is called on the dispatcher's guard before the event parameters are
            // dispatched through it.
            case 6: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                ServiceGuard serviceGuard = eventDispatcher.guard;
                serviceGuard.prepare();
                serviceGuard.dispatch((EventParams) second);
                return;
            }
            // The new instance id is stored unconditionally. The change callback fires only when
            // an earlier non-null id differs: null to "x" is silent, while "x" to "y" and "x" to
            // null both trigger it.
            case 7: {
                AppStorage appStorage = (AppStorage) this.first;
                AppIdentity identity = ((AppMeasurementService) appStorage.host).getIdentity();
                String previousId = identity.appInstanceId;
                String newId = (String) this.second;
                boolean changed = previousId != null && !previousId.equals(newId);
                identity.appInstanceId = newId;
                if (changed) {
                    ((AppMeasurementService) appStorage.host).getIdentity().onAppInstanceChanged();
                    return;
                }
                return;
            }
            // first must hold a Boolean, which is passed to setCollectionEnabled together with
            // true.
            case 8: {
                AppStorage appStorage = (AppStorage) this.second;
                appStorage.setCollectionEnabled((Boolean) this.first, true);
                return;
            }
            // Installs cacheProvider as the event interceptor on the AppStorage reached from the
            // service in second, once ensureReady has passed.
            case 9: {
                CacheProvider cacheProvider = (CacheProvider) this.first;
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) this.second;
                AppStorage appStorage = appMeasurementDynamiteService.d.settings;
                AppMeasurementService.ensureReady(appStorage);
                appStorage.setEventInterceptor(cacheProvider);
                return;
            }
            case 10: {
                ConstraintScheduler scheduler = (ConstraintScheduler) this.second;
                // The spec is looked up by the id string in first. A missing spec or one without
                // constraints is ignored.
                ExamDefaults spec = scheduler.runtime.specStore.find((String) this.first);
                if (spec != null && spec.hasConstraints()) {
                    // The spec and its listening job are stored under the scheduler's lock, keyed
                    // by the same snapshot. This keeps trackedSpecs and jobs in step.
                    synchronized (((ConstraintScheduler) this.second).lock) {
                        ((ConstraintScheduler) this.second).trackedSpecs.put(EntityMapper.toSnapshot(spec), spec);
                        ConstraintScheduler current = (ConstraintScheduler) this.second;
                        JobHandle job = ConstraintJobs.listen(current.constraintsTracker, spec, current.config.dispatcher, current);
                        ((ConstraintScheduler) this.second).jobs.put(EntityMapper.toSnapshot(spec), job);
                    }
                    return;
                }
                return;
            }
            case 11:
                completeTaskContinuation();
                return;
            case 12:
                completeTaskThen();
                return;
            // Unregisters the activity callbacks in second from the application in first.
            case 13: {
                Application application = (Application) this.first;
                application.unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.second);
                return;
            }
            case 14: {
                JobNode jobNode = (JobNode) this.second;
                jobNode.handle((JobResult) this.first);
                return;
            }
            case 15:
                animateViews();
                return;
            // The typeface is applied only if the navigator still has a target; otherwise it is
            // dropped.
            case 16: {
                ActivityNavigator navigator = (ActivityNavigator) this.first;
                TextSegmentState segmentState = (TextSegmentState) navigator.target;
                if (segmentState != null) {
                    segmentState.applyTypeface((Typeface) this.second);
                    return;
                }
                return;
            }
            // Kinds 17, 18 and 19 each answer a billing request with the shared timeout result.
            // Each reports it with first code 24 and a second code of 9, 7 or 3 respectively, then
            // hands the timeout result to the waiting callback.
            case 17: {
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.first;
                billingClientImpl.getClass();
                BillingResult timeoutResult = BillingResponses.timeoutResult;
                billingClientImpl.reportFailure(24, 9, timeoutResult);
                D_2 defaultList = G_2.c;
                X_2 emptyList = X_2.g;
                ((QueryCallback) this.second).onResult(timeoutResult, emptyList);
                return;
            }
            case 18: {
                BillingResult timeoutResult = BillingResponses.timeoutResult;
                ((BillingClientImpl) this.first).reportFailure(24, 7, timeoutResult);
                ((ActivityNavigator) this.second).completeDeferred(timeoutResult, new ArrayList());
                return;
            }
            case 19: {
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.first;
                billingClientImpl.getClass();
                BillingResult timeoutResult = BillingResponses.timeoutResult;
                billingClientImpl.reportFailure(24, 3, timeoutResult);
                ((com.google.firebase.crashlytics.internal.common.i_2) this.second).d(timeoutResult);
                return;
            }
            case 20:
                handleSignInResult();
                return;
            case 21:
                drainReferenceQueue();
                return;
            case 22:
                releaseBarcodeDetector();
                return;
            case 23:
                removeListener();
                return;
            case 24:
                evaluateScript();
                return;
            // Any unmatched kind lands here. The value returned by the call on the object in
            // second is passed to the ConsentCallback in first.
            default: {
                BufferHolder bufferHolder = ((zzg) this.second).a();
                ((ConsentCallback) this.first).onResult(bufferHolder);
                return;
            }
        }
    }

    /**
     * Only kind 0 has a custom form, the class name followed by the callback's own string. Every
     * other kind uses Object's default toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + ((ResultCallback) this.second);
            default:
                return super.toString();
        }
    }
}
