/*
 * Runnable that dispatches on an integer task code fixed at construction, with three untyped
 * fields (payload, timestamp, target) carrying that task's arguments, so each constructor must
 * place arguments where run later casts them. The jobs are: building and sending a usage-log
 * request, removing a pending fragment operation, toggling WorkManager constraint-proxy receivers,
 * forwarding analytics events and user properties, and an HTTP download whose outcome is enqueued
 * on the host's task queue. Others fetch an app instance id under analytics consent, merge a JSON
 * config file, run a callable and post its result, and offer consent actions to executors in turn.
 * Any other code preloads a consent form. Codes 5, 6 and 11 delegate to private helpers, and
 * deliverResponse is the download's single exit to the task queue.
 */
package app.achievements;

import app.ui2.RequestBuilder;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several unrelated jobs; {@link #task} selects which one.
 */
public final class WorkTask implements Runnable {
    /**
     * Selects the branch in run; values 0 to 16 have their own cases, and every other value falls
     * to the default branch that posts a callback and may preload a consent form.
     */
    public final int task;
    /**
     * First per-task argument, for example the UsageLogger in task 0, the URL in task 5, the
     * AtomicReference used as both lock and result holder in task 6, and the AppConfig in task 10.
     */
    public Object payload;

    /**
     * Second per-task argument, for example the TaggedHolder in task 0, the EventDispatcher in
     * task 3, the upload listener in task 5, and the ConsentExecutor array in task 16.
     */
    public Object timestamp;
    /**
     * Third per-task argument, for example the ServiceHost in task 5, the AppMeasurementHost in
     * tasks 6 to 8, the config file path in task 10, and the Handler in task 12.
     */
    public Object target;

    /**
     * Leaves all three argument fields null; most branches of run cast and dereference them, so
     * the public fields must be assigned before run is called.
     */
    public WorkTask(int i) {
        this.task = i;
    }

    /**
     * Stores the objects in payload, timestamp, target order; the boolean is ignored.
     */
    public WorkTask(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.task = i;
        this.payload = obj;
        this.timestamp = obj2;
        this.target = obj3;
    }

    /**
     * Unlike the constructor above, the first object goes to target, and then payload and
     * timestamp follow.
     */
    public WorkTask(Object obj, int i, Object obj2, Object obj3) {
        this.task = i;
        this.target = obj;
        this.payload = obj2;
        this.timestamp = obj3;
    }

    /**
     * Task 0: the logger, the holder whose event and request are filled in, and the label string
     * placed on the request.
     */
    public WorkTask(UsageLogger logger, app.holder.TaggedHolder UnparsedHolder, String str) {
        this.task = 0;
        this.payload = logger;
        this.timestamp = UnparsedHolder;
        this.target = str;
    }

    /**
     * Task 3: note the layout, with the record in payload, the event name in target and the
     * dispatcher in timestamp, matching the casts in run.
     */
    public WorkTask(app.db.tasks.EventDispatcher dispatcher, app.db.tasks.EventRecord record, String str) {
        this.task = 3;
        this.payload = record;
        this.target = str;
        this.timestamp = dispatcher;
    }

    /**
     * Task 5: the string is only checked to be non-empty and is not kept; run uses host, URL and
     * listener.
     */
    public WorkTask(app.db.tasks.ServiceHost host, String str, URL url, app.db.tasks.UploadListener listener) {
        this.task = 5;
        this.target = host;
        checks.ArgumentChecks.requireNotEmpty(str);
        this.payload = url;
        this.timestamp = listener;
    }


    /**
     * Wraps one download outcome, pointing back to this task, in an UploadResult and enqueues it
     * on the host's task queue. downloadAndDeliver calls it on each exit path, so the error is
     * null on success and the body is null on failure.
     */
    public void deliverResponse(int responseCode, IOException ex, byte[] responseData, Map<String, List<String>> responseHeaders) {
        app.db.tasks.TaskQueue conditionVariable = ((app.db.tasks.ServiceHost) this.target).getTaskQueue();
        app.db.tasks.UploadResult result = new app.db.tasks.UploadResult();
        result.task = this;
        result.responseCode = responseCode;
        result.error = ex;
        result.body = responseData;
        result.headers = responseHeaders;
        conditionVariable.enqueue(result);
    }

/**
 * Casts the argument fields to the types each task code expects and performs that job; a field of
 * the wrong type for the code fails with ClassCastException.
 */
@Override
public final void run() {
    switch (task) {
        case 0:
            UsageLogger logger = (UsageLogger) payload;
            app.holder.TaggedHolder taggedHolder = (app.holder.TaggedHolder) timestamp;
            String str = (String) target;
            // The event is retagged as input-image construction before the request is attached.
            telemetry.EventDetails details = (telemetry.EventDetails) taggedHolder.event;
            details.eventType = ConfigHolder.INPUT_IMAGE_CONSTRUCTION;
            ModelDetails model = (ModelDetails) details.model;
            // "NA" stays as the model name when there is no model or its name is null or empty.
            String str2 = "NA";
            if (model != null) {
                int i = ModelDefaults.LEVEL;
                String str3 = model.modelName;
                if (str3 != null && !str3.isEmpty()) {
                    str2 = str3;
                }
            }
            RequestBuilder request = new RequestBuilder();
            request.appName = logger.appName;
            request.appVersion = logger.appVersion;
            TagList languages;
            // The language tag list is computed once and cached in a static field; the class lock
            // keeps concurrent first calls from building it twice, and later calls reuse the
            // cached list.
            synchronized (UsageLogger.class) {
                languages = UsageLogger.cachedLanguages;
                if (languages == null) {
                    locales.LocaleListHolder localeList = LocaleUtils.getLocales(Resources.getSystem().getConfiguration());
                    Object[] tags = new Object[4];
                    int count = 0;
                    int index = 0;
                    while (index < localeList.locales.size()) {
                        Locale locale = localeList.locales.get(index);
                        langformat.LanguageTagFormat format = langtags.LanguageTags.FORMAT;
                        String tag = locale.toLanguageTag();
                        // getClass serves as a null check: a null tag throws NullPointerException
                        // here.
                        tag.getClass();
                        int newCount = count + 1;
                        int length = tags.length;
                        // Starting from capacity 4, the fifth tag (count 4, newCount 5) grows the
                        // array to 4 + 2 + 1 = 7, and the eighth grows it to 7 + 3 + 1 = 11.
                        if (length < newCount) {
                            // grow by about half, at least to the needed size, capped at Integer.MAX_VALUE
                            int newLength = length + (length >> 1) + 1;
                            // Fallback size: twice the highest one bit of count always exceeds
                            // count, so it is at least newCount; for count 5 it gives 8.
                            if (newLength < newCount) {
                                int highestOneBit = Integer.highestOneBit(count);
                                newLength = highestOneBit + highestOneBit;
                            }
                            // A length that overflowed to a negative value is clamped to
                            // Integer.MAX_VALUE.
                            if (newLength < 0) {
                                newLength = Integer.MAX_VALUE;
                            }
                            tags = Arrays.copyOf(tags, newLength);
                        }
                        tags[count] = tag;
                        index++;
                        count = newCount;
                    }
                    TagListIterator iterator = BaseTagList.EMPTY_ITERATOR;
                    // With no locales the shared empty list is cached instead of a new zero-length
                    // list.
                    languages = count == 0 ? TagList.EMPTY : new TagList(count, tags);
                    UsageLogger.cachedLanguages = languages;
                }
            }
            request.languages = languages;
            request.clearcutClient = true;
            request.modelName = str2;
            request.label = str;
            // An explicitly present SDK version wins; otherwise it is read from the version
            // source.
            request.sdkVersion = logger.sdkVersion.isPresent() ? (String) logger.sdkVersion.get() : logger.versionSource.getVersion();
            request.buildLevel = 10;
            request.moduleVersion = logger.moduleVersion;
            taggedHolder.request = request;
            // Sent only after the request is fully populated and attached to the holder.
            logger.transport.send(taggedHolder);
            return;
        case 1:
            // Task 1: the operation is applied only if it is still in the list, and removing it
            // first means a second run for the same operation does nothing.
            ArrayList payload2 = (ArrayList) payload;
            app.shim.PendingOperation payload3 = (app.shim.PendingOperation) timestamp;
            app.shim.SqlStatement invoke_statement = (app.shim.SqlStatement) target;
            if (payload2.contains(payload3)) {
                payload2.remove(payload3);
                invoke_statement.getClass();
                EncoderRegistry.Support.applyState(payload3.fragment.view, payload3.finalState);
                return;
            }
            return;
        case 2:
            // Task 2: a missing extra reads as false, which disables that proxy receiver; the
            // finally block finishes the broadcast's pending result even if logging or toggling
            // throws.
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) target;
            Context context = (Context) timestamp;
            Intent intent = (Intent) payload;
            try {
                boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                StringBuilder sb = new StringBuilder("Updating proxies: (BatteryNotLowProxy (");
                sb.append(booleanExtra);
                sb.append("), BatteryChargingProxy (");
                sb.append(booleanExtra2);
                sb.append("), StorageNotLowProxy (");
                sb.append(booleanExtra3);
                sb.append("), NetworkStateProxy (");
                sb.append(booleanExtra4);
                sb.append("), ");
                worklog.WorkLogger.get().debug(ConstraintProxyUpdateReceiver.TAG, sb.toString());
                workutil.ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                workutil.ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                workutil.ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                workutil.ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                return;
            } finally {
                pendingResult.finish();
            }
        case 3:
            // Task 3: the engine must be readied before the event is logged.
            app.db.tasks.EventDispatcher dispatcher = (app.db.tasks.EventDispatcher) timestamp;
            dispatcher.engine.ensureReady();
            dispatcher.engine.logEvent((app.db.tasks.EventRecord) payload, (String) target);
            return;
        case 4:
            ((app.db.tasks.EventDispatcher) target).engine.ensureReady();
            app.db.tasks.EventValue eventValue = (app.db.tasks.EventValue) payload;
            // Task 4: a null value deletes the user property, and any other value sets it.
            if (eventValue.getValue() == null) {
                ((app.db.tasks.EventDispatcher) target).engine.deleteUserProperty(eventValue.name, (app.db.tasks.EventParams) timestamp);
                return;
            } else {
                ((app.db.tasks.EventDispatcher) target).engine.setUserProperty(eventValue, (app.db.tasks.EventParams) timestamp);
                return;
            }
        case 5:
            downloadAndDeliver();
            return;
        case 6:
            fetchAppInstanceId();
            return;
        case 7:
            // Task 7: same steps as fetchAppInstanceId, but the id is handed to the provider in
            // the finally block. It is null when consent is denied, the client is missing or the
            // remote call fails.
            app.db.tasks.EventParams EventParams = (app.db.tasks.EventParams) payload;
            com.google.android.gms.internal.measurement.X_2 PubSubProvider = (com.google.android.gms.internal.measurement.X_2) timestamp;
            app.db.tasks.AppMeasurementHost AppMeasurementHost = (app.db.tasks.AppMeasurementHost) target;
            String str4 = null;
            try {
                boolean consentGranted = AppMeasurementHost.getPreferences().getConsentSettings().isGranted(app.db.tasks.ConsentType.ANALYTICS_STORAGE);
                app.db.tasks.AppMeasurementService AppMeasurementService = ((app.db.tasks.AppMeasurementService) AppMeasurementHost.measurementService);
                if (consentGranted) {
                    app.db.tasks.AppInstanceIdClient PubSubClient = AppMeasurementHost.instanceIdClient;
                    if (PubSubClient == null) {
                        AppMeasurementHost.getLogger().error.log("Failed to get app instance id");
                    } else {
                        str4 = PubSubClient.getAppInstanceId(EventParams);
                        if (str4 != null) {
                            app.db.tasks.AppStorage AppStorage = AppMeasurementService.storage;
                            // Storage is initialized before the id is written to it.
                            app.db.tasks.AppMeasurementService.ensureInitialized(AppStorage);
                            AppStorage.setAppInstanceId(str4);
                            AppMeasurementHost.getPreferences().appInstanceId.set(str4);
                        }
                        // The service is marked active after any successful remote call, even one
                        // that returned a null id.
                        AppMeasurementHost.markServiceActive();
                    }
                } else {
                    // Without consent, any stored id is cleared from both storage and preferences.
                    AppMeasurementHost.getLogger().debug.log("Analytics storage consent denied; will not get app instance id");
                    app.db.tasks.AppStorage AppStorage2 = AppMeasurementService.storage;
                    app.db.tasks.AppMeasurementService.ensureInitialized(AppStorage2);
                    AppStorage2.setAppInstanceId(null);
                    AppMeasurementHost.getPreferences().appInstanceId.set(null);
                }
            } catch (RemoteException e) {
                AppMeasurementHost.getLogger().error.logWith(e, "Failed to get app instance id");
            } finally {
                AppMeasurementHost.getUtils().deliverString(str4, PubSubProvider);
            }
            return;
        case 8:
            // Task 8: without a client the failure is logged and nothing is sent; the Bundle comes
            // from timestamp.
            app.db.tasks.EventParams EventParams2 = (app.db.tasks.EventParams) payload;
            app.db.tasks.AppMeasurementHost AppMeasurementHost2 = (app.db.tasks.AppMeasurementHost) target;
            app.db.tasks.AppInstanceIdClient PubSubClient2 = AppMeasurementHost2.instanceIdClient;
            if (PubSubClient2 == null) {
                AppMeasurementHost2.getLogger().error.log("Failed to send default event parameters to service");
                return;
            }
            try {
                PubSubClient2.setDefaultEventParameters(EventParams2, (Bundle) timestamp);
                return;
            } catch (RemoteException e2) {
                AppMeasurementHost2.getLogger().error.logWith(e2, "Failed to send default event parameters to service");
                return;
            }
        case 9:
            // Task 9: the helper's service must be a Service that also implements JobCallback; it
            // is told to finish the job whose parameters are in target.
            jobs.JobServiceHelper jobHelper = (jobs.JobServiceHelper) payload;
            jobHelper.getClass();
            ((app.db.tasks.MeasurementLogger) timestamp).verbose.log("AppMeasurementJobService processed last upload request.");
            ((app.db.tasks.JobCallback) ((Service) jobHelper.service)).finishJob((JobParameters) target);
            return;
        // Task 10: lines of the file at path target are joined with no separators, then trimmed
        // and parsed as one JSON object before merging into the AppConfig with the context.
        case 10:
            try {
                StringBuilder sb2 = new StringBuilder();
                File file = new File((String) target);
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb2.append(readLine);
                    } else {
                        bufferedReader.close();
                        JSONObject jSONObject = new JSONObject(sb2.toString().trim());
                        if (!TextUtils.isEmpty(jSONObject.toString())) {
                            db.AppConfig appConfig = (db.AppConfig) payload;
                            app.runtime2.EntityMapper.mergeAppsConfig(jSONObject, appConfig, (Context) timestamp);
                            return;
                        }
                        throw new FileNotFoundException();
                    }
                }
            } catch (FileNotFoundException e3) {
                // A missing file, a read error and invalid JSON are each logged at debug level and
                // swallowed, so the config is left unmerged.
                app.content.query.AppUtils.logDebug(e3.getMessage());
                return;
            } catch (IOException e4) {
                app.content.query.AppUtils.logDebug(e4.getMessage());
                return;
            } catch (JSONException e5) {
                app.content.query.AppUtils.logDebug(e5.getMessage());
                return;
            }
        case 11:
            reportMessageHandled();
            return;
        // Task 12: the callable runs on the current thread, and any exception yields a null
        // result. The result is then posted to the handler with the consumer in a DispatchRunnable
        // with code 15.
        case 12:
            Object obj;
            try {
                obj = ((loader.ResultCallable) payload).call();
            } catch (Exception unused) {
                obj = null;
            }
            ((Handler) target).post(new dispatch.DispatchRunnable((callbacks.ResultConsumer) timestamp, 15, obj));
            return;
        case 13:
            offers.OfferExtraParams offerExtraParams = (offers.OfferExtraParams) timestamp;
            ((offers.OfferClient) payload).handleOffer(offerExtraParams, (app.support.ActivityNavigator) target);
            return;
        case 14:
            reports.ReportRequest reportRequest = (reports.ReportRequest) timestamp;
            com.google.firebase.crashlytics.internal.common.i_2 crashlyticsTask = (com.google.firebase.crashlytics.internal.common.i_2) target;
            ((offers.OfferClient) payload).handleReport(reportRequest, crashlyticsTask);
            return;
        case 15:
            // Task 15: links the two views through the linker's link collection.
            viewlink.ViewLinker.link(((viewlink.ViewLinker) target).links, (View) payload, (View) timestamp);
            return;
        // Task 16: the action name comes from target and the JSON arguments from payload; an empty
        // name is logged and nothing runs.
        case 16:
            String str6 = (String) target;
            if (TextUtils.isEmpty(str6)) {
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                return;
            }
            String lowerCase = str6.toLowerCase();
            String str7 = (String) payload;
            JSONObject jSONObject2;
            // Empty arguments become an empty JSON object; unparsable arguments are logged and
            // stop the action.
            if (TextUtils.isEmpty(str7)) {
                jSONObject2 = new JSONObject();
            } else {
                try {
                    jSONObject2 = new JSONObject(str7);
                } catch (JSONException e8) {
                    Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + str7);
                    return;
                }
            }
            StringBuilder sb3 = new StringBuilder("Action[");
            sb3.append(lowerCase);
            sb3.append("]: ");
            sb3.append(jSONObject2.toString());
            Log.d("UserMessagingPlatform", sb3.toString());
            int i5 = 0;
            while (true) {
                // Executors are tried in array order; the loop ends once every executor has been
                // tried without one reporting true.
                consent.ConsentExecutor[] consentExecutorArr = (consent.ConsentExecutor[]) timestamp;
                if (i5 >= consentExecutorArr.length) {
                    return;
                }
                consent.ConsentExecutor consentExecutor = consentExecutorArr[i5];
                FutureTask futureTask = new FutureTask(new app.db.tasks.BackgroundTask(6, consentExecutor, lowerCase, jSONObject2, false));
                // Each executor runs BackgroundTask code 6 on its own executor, and the blocking
                // get makes this thread wait for its Boolean before moving on; an interruption or
                // failure is logged and the next executor is tried.
                consentExecutor.getExecutor().execute(futureTask);
                try {
                    // the first executor that handles the action ends the search
                    if (((Boolean) futureTask.get()).booleanValue()) {
                        return;
                    }
                } catch (InterruptedException e6) {
                    Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e6);
                } catch (ExecutionException e7) {
                    Log.d("UserMessagingPlatform", compose.ComposeUiNodeOps.concat("Failed to run Action[", lowerCase, "]: "), e7.getCause());
                }
                i5++;
            }
        default:

            // Default branch: the callback is always posted on the component's handler first, and
            // a form is preloaded afterwards only when the status is not 2.
            consent.ConsentComponent component = (consent.ConsentComponent) payload;
            component.getClass();
            app.shortcuts.ShortcutCallback callback = (app.shortcuts.ShortcutCallback) timestamp;

            runnables.TaggedRunnable taggedRunnable = new runnables.TaggedRunnable(callback, 6);
            Handler handler = (Handler) component.primary;
            handler.post(taggedRunnable);
            factories.RequestStatus requestStatus = (factories.RequestStatus) target;
            if (requestStatus.status != 2) {
                consent.FormLoader formLoader = (consent.FormLoader) component.formLoader;
                consent.FormResources state = (consent.FormResources) formLoader.resources.get();
                // With no cached form resources the preload is abandoned after an error log.
                if (state == null) {
                    Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    return;
                }
                consent.ComponentFactory factory = (consent.ComponentFactory) formLoader.factoryProvider.get();
                factory.getClass();
                consent.ConsentComponent parent = factory.component;
                instances.InstanceProvider primaryProvider = (instances.InstanceProvider) parent.primary;
                // Rebuilds the form's provider graph from the parent component, adding a context
                // provider and a provider for the loaded resources.
                consent.CachedProvider contextProvider = consent.CachedProvider.of(new consent.IndexedProvider(primaryProvider, 1));
                instances.InstanceProvider resourcesProvider = new instances.InstanceProvider(state);

                // The wrapper starts empty because webViewFactory needs it before formProvider
                // exists; it is filled once formProvider is built.
                app.wrapper.ObjectWrapper objectWrapper = new app.wrapper.ObjectWrapper(29, false);
                instances.InstanceProvider sharedProvider;
                consent.CachedProvider consentInfoProvider;
                factories.ProviderFactory webViewFactory = new factories.ProviderFactory(sharedProvider = (instances.InstanceProvider) parent.primary, contextProvider,
                        (consent.CachedProvider) parent.configProvider, (config.ConfigRepository) parent.repository, objectWrapper,
                        consentInfoProvider = (consent.CachedProvider) parent.consentInfoProvider, 6);
                config.ConfigRepository configRepository = new config.ConfigRepository(contextProvider, 21, webViewFactory);
                consent.CachedProvider formProvider = consent.CachedProvider.of(new factories.ProviderFactory(sharedProvider, (consent.CachedProvider) parent.formProvider, contextProvider, consentInfoProvider, resourcesProvider, configRepository, 5));

                // the wrapper may be given its provider only once
                if (((consent.CachedProvider) objectWrapper.value) != null) {
                    throw new IllegalStateException();
                }

                objectWrapper.value = formProvider;
                // Resolving the wrapper now yields the form through formProvider.
                consent.ConsentForm form = (consent.ConsentForm) objectWrapper.get();

                // The form is flagged as preloaded before being posted to the form loader on the
                // main thread with code 22.
                form.preloaded = true;
                consent.MainThread.HANDLER.post(new dispatch.DispatchRunnable(formLoader, 22, form));
            }
            return;
    }
}

    /**
     * Must run on the task queue's worker thread, which is checked before any network work. It
     * issues one uncached GET-style request with a 60 s connect timeout and a 61 s read timeout,
     * reads the code, headers and body, disconnects on every path and reports through
     * deliverResponse.
     */
    private final void downloadAndDeliver() {
        app.db.tasks.TaskQueue taskQueue = ((app.db.tasks.AppMeasurementService) ((app.db.tasks.ServiceHost) this.target).hostService).taskQueue;
        app.db.tasks.AppMeasurementService.ensureActive(taskQueue);
        taskQueue.checkOnWorkerThread();
        URL url;
        Map<String, List<String>> responseHeaders = null;
        HttpURLConnection urlConnection = null;
        // Stays 0 if the failure comes before the response code is read.
        int responseCode = 0;
        byte[] e2;
        try {

            url = (URL) payload;
            // acquires and releases the class lock only
            synchronized (com.google.android.gms.internal.measurement.S_2.class) {
            }
            URLConnection openedConnection = url.openConnection();
            // A URL whose connection is not HTTP is turned into an IOException and delivered as
            // the error.
            if (!(openedConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            HttpURLConnection connection = (HttpURLConnection) openedConnection;
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx response is delivered with its own code and
            // headers.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            urlConnection = connection;
            responseCode = urlConnection.getResponseCode();
            responseHeaders = urlConnection.getHeaderFields();
            e2 = app.db.tasks.ServiceHost.readResponse(urlConnection);
        } catch (IOException e) {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            deliverResponse(responseCode, e, null, responseHeaders);
            return;
        } catch (Throwable th) {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            deliverResponse(responseCode, null, null, responseHeaders);
            throw th;
        }
        // On success the body read above is delivered with the code and headers.
        urlConnection.disconnect();
        deliverResponse(responseCode, null, e2, responseHeaders);
    }

    /**
     * Runs holding the AtomicReference's monitor, so a thread waiting on that reference is woken
     * by the notify in finally on every path. The reference ends null when consent is denied, and
     * is left unchanged when the client is missing or the remote call fails.
     */
    private final void fetchAppInstanceId() {
        synchronized ((AtomicReference) payload) {
            try {
                if (((app.db.tasks.AppMeasurementHost) target).getPreferences().getConsentSettings().isGranted(app.db.tasks.ConsentType.ANALYTICS_STORAGE)) {

                    app.db.tasks.EventParams EventParams = (app.db.tasks.EventParams) this.timestamp;
                    app.db.tasks.AppInstanceIdClient PubSubClient = ((app.db.tasks.AppMeasurementHost) target).instanceIdClient;
                    if (PubSubClient == null) {
                        ((app.db.tasks.AppMeasurementHost) target).getLogger().error.log("Failed to get app instance id");
                        return;
                    }
                    ((AtomicReference) payload).set(PubSubClient.getAppInstanceId(EventParams));
                    // The stored value is re-read so storage and preferences get exactly what the
                    // reference holds.
                    String str = (String) ((AtomicReference) payload).get();
                    if (str != null) {
                        app.db.tasks.AppStorage AppStorage = ((app.db.tasks.AppMeasurementService) ((app.db.tasks.AppMeasurementHost) target).measurementService).storage;
                        app.db.tasks.AppMeasurementService.ensureInitialized(AppStorage);
                        AppStorage.setAppInstanceId(str);
                        ((app.db.tasks.AppMeasurementHost) target).getPreferences().appInstanceId.set(str);
                    }
                    ((app.db.tasks.AppMeasurementHost) target).markServiceActive();
                    return;
                }
                ((app.db.tasks.AppMeasurementHost) target).getLogger().debug.log("Analytics storage consent denied; will not get app instance id");
                // Without consent the id is cleared in storage, preferences and the shared
                // reference.
                app.db.tasks.AppStorage AppStorage2 = ((app.db.tasks.AppMeasurementService) ((app.db.tasks.AppMeasurementHost) target).measurementService).storage;
                app.db.tasks.AppMeasurementService.ensureInitialized(AppStorage2);
                AppStorage2.setAppInstanceId(null);
                ((app.db.tasks.AppMeasurementHost) target).getPreferences().appInstanceId.set(null);
                ((AtomicReference) payload).set(null);
            } catch (RemoteException e) {
                ((app.db.tasks.AppMeasurementHost) target).getLogger().error.logWith(e, "Failed to get app instance id");
            } finally {
                ((AtomicReference) payload).notify();
            }
        }
    }

    /**
     * Acknowledges a cloud message to the messenger client. Without a message id nothing is sent
     * and the task comes from q1_2.C(null); either way the listener built with the CountDownLatch
     * from target is attached on the direct executor.
     */
    private final void reportMessageHandled() {
        app.platform.CloudMessage message = (app.platform.CloudMessage) timestamp;
        gmstasks.ResultTask pendingTask;
        if (TextUtils.isEmpty(message.getMessageId())) {
            pendingTask = com.google.android.gms.internal.play_billing.q1_2.C(null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("google.message_id", message.getMessageId());
            Intent intent = message.intent;
            // The product id is sent only when the extra is present, so a missing extra is not
            // sent as 0.
            Integer productId = intent.hasExtra("google.product_id") ? Integer.valueOf(intent.getIntExtra("google.product_id", 0)) : null;
            if (productId != null) {
                bundle.putInt("google.product_id", productId.intValue());
            }
            bundle.putBoolean("supports_message_handled", true);
            app.platform.MessengerClient client = app.platform.MessengerClient.getInstance((Context) payload);
            int requestId;
            // Request ids are taken and incremented under the client lock so concurrent senders
            // get distinct ids.
            synchronized (client) {
                requestId = client.nextRequestId;
                client.nextRequestId = requestId + 1;
            }
            pendingTask = client.send(new app.platform.PendingRequest(requestId, 2, bundle, 0));
        }
        pendingTask.addListener(app.platform.TaskExecutors.DIRECT, new app.support.ActivityNavigator((CountDownLatch) target, 9));
    }
}
