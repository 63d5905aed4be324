/*
 * Routes callbacks from several unrelated task, messaging, config, crash and media interfaces
 * through one class, where the kind fixed at construction picks the branch each method runs.
 * onCompleted with kind 17 installs the global crash handler and may upload stored crash-shield
 * reports as one batch. Kind 18 gathers stored error reports, sorts them and sends at most 1000.
 * Other kinds start ANR reporting and schedule the detector once per process. The companion turns
 * image decoding failures into ImageDecoderException.
 */
package app.diagnostics

import android.graphics.Bitmap
import android.util.Log
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException
import anr.AnrDetector
import anr.AnrHandler
import app.achievements.EventProcessor
import app.achievements.ExceptionAnalysis
import app.achievements.ReportReader
import app.achievements.ReportStorage
import app.lambdas.CollectionOps
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import crash.CrashHandler
import errors.ErrorReport
import events.ListenerEvent
import events.ValueSink
import features.BatchChecks
import features.DataPolicy
import features.Feature
import features.FeatureCallback
import features.FeatureFlags
import features.ReportFileFilter
import functions.Transform
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import lists.ListSupport
import mapping.Mapper
import media.Holder
import media.ItemMapper
import media.LoadData
import media.LoadInfo
import media.Source
import network.Requests
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reporting.CrashReportUploader
import sdk.BatchRequestTask
import sdk.ReportCallback
import sdk.RequestBatch
import sdk.SdkConfig
import sdk.SdkFlags
import shield.CrashShield
import sorting.IndexedComparator
import tasks.AsyncResult
import tasks.FailureListener
import tasks.ResultContinuation
import tasks.SuccessStep
import transforms.Transforms
import wrapping.Wrapper

/**
 * Every interface method switches on kind, and a kind a method does not list falls to its else
 * branch; for example, apply with kind 5 treats obj as a Source.
 */
class TaskDispatcher(@JvmField val kind: Int) : ValueSink, FeatureCallback, FailureListener, ResultContinuation, Mapper, SuccessStep, Transform, ListenerEvent {

    /**
     * Does nothing when the flag is false; otherwise it installs the crash handler and then
     * handles crash-shield reports only if that feature is enabled.
     */
    private fun enableFensaTix(fensaTixEnabled: Boolean) {
        if (!fensaTixEnabled) {
            return
        }
        // Holding the lock keeps the null check and the install together, so two concurrent calls
        // cannot both wrap the default handler.
        synchronized(CrashHandler.lock) {
            if (SdkFlags.isEnabled()) {
                CrashReportUploader.uploadPending()
            }
            // Any later call only logs a warning and leaves the installed handler in place.
            if (CrashHandler.instance != null) {
                Log.w("e8.a", "Already enabled!")
            } else {
                // Wraps the current default handler so it still gets the exceptions.
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                val handler = CrashHandler(defaultHandler)
                CrashHandler.instance = handler
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
        }
        if (FeatureFlags.isEnabled(Feature.CrashShield)) {
            ExceptionAnalysis.enabled = true
            // Reports are read and uploaded only when the SDK flag is on and data is not
            // restricted, but CrashShield.enabled is set either way.
            if (SdkFlags.isEnabled() && !DataPolicy.isRestricted()) {
                val crashReportDirectory = ReportStorage.getReportDirectory()
                // A missing directory gives an empty array, so no requests are built.
                val reportFiles: Array<File> = crashReportDirectory?.listFiles(ReportFileFilter(3)) ?: emptyArray()
                val requests = ArrayList<Any?>()
                for (file in reportFiles) {
                    val report = ReportReader.read(file)
                    // Invalid reports are skipped, and one whose payload throws JSONException is
                    // dropped while the loop continues.
                    if (report.isValid()) {
                        val payload = JSONObject()
                        try {
                            payload.put("crash_shield", report.toString())
                            // Posts to the SDK path prefix followed by /instruments, and each
                            // request gets its own callback for its report.
                            requests.add(Requests.newPostRequest(null, String.format("%s/instruments", SdkConfig.getPathPrefix()), payload, ReportCallback(report, 1)))
                        } catch (unused: JSONException) {
                        }
                    }
                }
                // With no requests no batch is built; otherwise the batch is validated before it
                // runs on the SDK executor.
                if (requests.isNotEmpty()) {
                    val batch = RequestBatch(requests)
                    BatchChecks.validate(batch)
                    BatchRequestTask(batch).executeOnExecutor(SdkConfig.getExecutor())
                }
            }
            // Set once the uploads are queued, not when they finish.
            CrashShield.enabled = true
        }
        FeatureFlags.isEnabled(Feature.ThreadCheck)
    }

    override fun accept(obj: Any?) {
        // Only requires the held value to be set.
        (obj as Holder).value.javaClass
    }

    /**
     * Kind 23 serializes a messaging extension, kind 27 returns the unwrapped object's simple
     * class name, and every other kind maps the source's current items.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            23 -> (obj as MessagingClientEventExtension).toByteArray()
            27 -> (obj as Wrapper).unwrap().javaClass.simpleName
            else -> ListSupport.build(Transforms.map((obj as Source).current().items, ItemMapper(0)))
        }
    }

    /**
     * When enabled is false, every branch returns without doing anything.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            17 -> enableFensaTix(enabled)
            18 -> {
                if (enabled) {
                    if (SdkFlags.isEnabled() && !DataPolicy.isRestricted()) {
                        val crashReportDirectory = ReportStorage.getReportDirectory()
                        var i = 0
                        // A missing report directory yields an empty array, so an empty list is
                        // sent.
                        val reportFiles: Array<File> = if (crashReportDirectory == null) {
                            emptyArray()
                        } else {
                            crashReportDirectory.listFiles(ReportFileFilter(5))
                        }
                        val errorReports = ArrayList<ErrorReport>()
                        for (file in reportFiles) {
                            val errorReport = ErrorReport()
                            val name = file.name
                            errorReport.filename = name
                            // The report is read by its file name, not by its full path.
                            val json = ReportStorage.readReport(name)
                            if (json != null) {
                                errorReport.timestamp = json.optLong("timestamp", 0L)
                                errorReport.errorMessage = json.optString("error_message", null)
                            }
                            // Only reports that have both an error message and a timestamp are
                            // kept.
                            if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                                errorReports.add(errorReport)
                            }
                        }
                        // Sorting happens before the cap, so with 1200 kept reports the first 1000
                        // in comparator order go into the array, while the callback still gets the
                        // full list of 1200.
                        CollectionOps.sortWith(errorReports, IndexedComparator(11))
                        // At most 1000 reports are sent.
                        val jsonArray = JSONArray()
                        while (i < errorReports.size && i < 1000) {
                            jsonArray.put(errorReports[i])
                            i++
                        }
                        ReportStorage.sendReports("error_reports", jsonArray, ReportCallback(errorReports, 2))
                    }
                }
            }
            else -> {
                if (enabled) {
                    // The class lock plus getAndSet make the start happen once; a later call sees
                    // started as true and skips the body.
                    synchronized(AnrHandler::class.java) {
                        // Skipped entirely while CrashShield marks AnrHandler as crashing.
                        if (!CrashShield.isCrashing(AnrHandler::class.java)) {
                            try {
                                if (!AnrHandler.started.getAndSet(true)) {
                                    if (SdkFlags.isEnabled()) {
                                        AnrHandler.sendPendingReports()
                                    }
                                    if (!CrashShield.isCrashing(AnrDetector::class.java)) {
                                        try {
                                            // Runs the check every 500 ms.
                                            AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            // Scheduling errors are reported under AnrDetector
                                            // here, so the outer catch does not see them.
                                            CrashShield.handleThrowable(e, AnrDetector::class.java)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any failure in starting is handed to CrashShield under
                                // AnrHandler rather than thrown.
                                CrashShield.handleThrowable(e, AnrHandler::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 21 goes to d and every other kind to c.
     */
    override fun afterTask(task: AsyncResult): Any? {
        return when (kind) {
            21 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    /**
     * All arguments are ignored, and the instance always gets kind 2, the only kind for which
     * invoke changes state.
     */
    constructor(source: EventSource, loadInfo: LoadInfo, loadData: LoadData, error: IOException, canceled: Boolean) : this(2)

    override fun onFailure(exc: Exception) {
        FirebaseCrashlytics.a(exc)
    }

    /**
     * obj is cast before kind is checked, so a non-EventTarget throws ClassCastException even when
     * kind is not 2.
     */
    override fun invoke(obj: Any?) {
        val target = obj as EventTarget
        if (kind == 2) {
            target.state = 1
        }
    }

    /**
     * Kind 24 expects a ConfigContainer, and kinds 25 and others expect a FetchResponse.
     */
    override fun then(value: Any?): AsyncResult {
        return when (kind) {
            24 -> FirebaseRemoteConfig.c(value as ConfigContainer)
            25 -> FirebaseRemoteConfig.e(value as ConfigFetchHandler.FetchResponse)
            else -> FirebaseRemoteConfig.f(value as ConfigFetchHandler.FetchResponse)
        }
    }

    companion object {
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmap(length: Int, data: ByteArray): Bitmap {
            try {
                return EventProcessor.decode(length, data)
            } catch (e10: ParserException) {
                throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + length + ")", e10)
            } catch (e11: IOException) {
                throw ImageDecoderException(e11)
            }
        }
    }
}
