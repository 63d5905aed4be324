package app.db.tasks

import camerautil.CameraLog
import camerautil.MainThreadCheck
import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.os.BaseBundle
import android.util.Log
import android.util.Pair
import apiname.ApiName
import apisettings.ApiSettings
import asynccallback.OutcomeCallback
import attribution.ReferrerInfo
import binding.ServiceBinding
import bits.BitScanner
import bytes.BytePair
import cache.SizedCache
import cameraid.CameraKey
import camerakit.ImageReaderGate
import camerakit.OperationCancelledException
import camerakit.SurfaceResult
import camerastate.AttachEntry
import camerastate.DeferredCall
import camerastate.ImageQueue
import camerastate.SessionSpec
import camerastate.SessionSpecBuilder
import camerastate.UseCaseSpec
import cancellation.CancelListener
import clients.ClientFactory
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import core.BodySerializer
import core.FragmentOperation
import core.ScriptScope
import cryptoutil.CryptoPatterns
import debug.ClassTags
import deferred.Completable
import deferred.DeferredValue
import extras.DefaultExtras
import extractor.InputSource
import extractor.OutputSink
import extractor.SearchResult
import extractor.TimestampFinder
import futurecallback.ResultCallback
import `j$`.util.DesugarCollections
import java.io.IOException
import java.io.PrintWriter
import java.text.BreakIterator
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import licenses.PackageResources
import loader.LoaderEntry
import loader.LoaderModel
import logs.DebugLog
import mediasource.LoadData
import mediasource.LoadEventListener
import mediasource.LoadInfo
import mediasource.PeriodId
import mediautil.ByteScanner
import mediautil.EventHandler
import mediautil.MediaUtil
import mediautil.TimeAdjuster
import playback.PlaybackEventListener
import playlist.LoadErrorCall
import playlist.LoadEventCall
import playlist.SourceHolder
import playlist.SourceList
import pmt.ProgramMapReader
import preview.TextureHolder
import qrcode.FieldPolynomial
import qrcode.GaloisField
import quirks.CameraQuirk
import quirks.QuirkRegistry
import referrer.ReferrerClient
import referrerlog.ReferrerLog
import retrofit2.Converter
import support.ApiClient
import support.DataLoader
import taskkit.CompletionListener
import taskkit.PendingTask
import taskkit.TaskSource
import textbreak.BreakScanner
import textformat.TextFormat
import textsegment.BoundaryFinder
import trackids.TrackIdSource
import tsextractor.ScrReader
import tsextractor.SectionConsumer
import tsextractor.SectionParser
import tsextractor.StartCodes
import tsextractor.TransportStreamParser
import okhttp3.ResponseBody
import kotlinx.serialization.DeserializationStrategy
import com.google.firebase.FirebaseApp
import androidx.lifecycle.ViewModelProvider

/**
 * Multi-purpose callback whose behaviour depends on [kind]; [primary] and [secondary]
 * hold the state used by that kind.
 */
class ReceiverBatch(@JvmField val kind: Int) :
    BoundaryFinder, ResultCallback, OutcomeCallback, Converter<Any, Any>, CompletionListener, TimestampFinder,
    SectionConsumer, CancelListener, LoadEventListener, PlaybackEventListener,
    InstallReferrerStateListener {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(secondary: Any?, kind: Int, primary: Any?) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Any?, kind: Int, secondary: Any?, flag: Boolean) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(ctx: Context, kind: Int) : this(kind) {
        when (kind) {
            22 -> {
                primary = ctx.applicationContext
                secondary = SizedCache(4)
            }
            26 -> {
                primary = ctx
            }
            else -> {
                secondary = AtomicLong(-1L)
                val visionName = ApiName("mlkit:vision")
                primary = ClientFactory.create(ctx, visionName)
            }
        }
    }

    constructor(cameraId: String, kind: Int) : this(kind) {
        when (kind) {
            8 -> {
                secondary = LinkedHashMap<String, AttachEntry>()
                primary = cameraId
            }
            else -> {
                primary = QuirkRegistry.INSTANCE.find(CameraQuirk::class.java) as CameraQuirk?
                secondary = CameraKey(cameraId, 0, 0.toByte())
            }
        }
    }

    constructor(source: GaloisField) : this(2) {
        primary = source
        secondary = ArrayList<FieldPolynomial>().apply { add(FieldPolynomial(source, intArrayOf(1))) }
    }

    constructor(context: DeserializationStrategy<Any?>, serializer: BodySerializer) : this(12) {
        primary = context
        secondary = serializer
    }

    constructor(factory: TimeAdjuster) : this(18) {
        primary = factory
        secondary = ByteScanner()
    }

    constructor() : this(6) {
        primary = HashMap<String, com.google.android.gms.internal.measurement.s_2>()
    }

    constructor(info: MediaCodec.CryptoInfo) : this(23) {
        primary = info
        secondary = CryptoPatterns.create()
    }

    constructor(streamParser: TransportStreamParser) : this(19) {
        secondary = streamParser
        primary = BitScanner(ByteArray(4), 4)
    }

    constructor(firebaseApp: FirebaseApp) : this(13) {
        this.secondary = firebaseApp.applicationContext
    }

    constructor(owner: androidx.lifecycle.w_2, store: androidx.lifecycle.k0_2) : this(14) {
        this.primary = owner
        val factory = LoaderModel.FACTORY
        val extras = DefaultExtras.EMPTY
        val provider = ViewModelProvider(store, factory, extras)
        val kotlinClass = LoaderModel::class
        val qualifiedName = kotlinClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        this.secondary = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", kotlinClass) as LoaderModel
    }

    /** The camera's extra output size quirk (the output size corrector's kind). */
    val extraSizeQuirk: CameraQuirk?
        get() = primary as CameraQuirk?

    /** The camera whose problematic output sizes the corrector excludes. */
    val excludedSizesContainer: CameraKey
        get() = secondary as CameraKey

    fun setPrimaryBytes(bytes: ByteArray?) { primary = bytes }

    fun setSecondaryBytes(bytes: ByteArray?) { secondary = bytes }

    @Suppress("UNCHECKED_CAST")
    fun updateEntry(key: String, definition: SessionSpec, entry: UseCaseSpec) {
        val registry = secondary as LinkedHashMap<String, Any?>
        if (!registry.containsKey(key)) return
        val existing = registry[key] as AttachEntry
        registry[key] = AttachEntry(definition, entry).apply {
            attached = existing.attached
            active = existing.active
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun handleRequest(context: ScriptScope, request: com.google.android.gms.internal.measurement.n_2): com.google.android.gms.internal.measurement.n_2 {
        com.google.android.gms.internal.measurement.O1_2.j(context)
        if (request is com.google.android.gms.internal.measurement.q_2) {
            val id = request.c
            val name = request.b
            val handler = if ((primary as HashMap<*, *>).containsKey(name)) {
                (primary as HashMap<String, com.google.android.gms.internal.measurement.s_2>)[name]!!
            } else {
                secondary as com.google.android.gms.internal.measurement.s_2
            }
            return handler.b(name, context, id)
        }
        return request
    }

    @Suppress("UNCHECKED_CAST")
    fun registerHandler(handler: com.google.android.gms.internal.measurement.s_2) {
        for (methodName in handler.a as ArrayList<com.google.android.gms.internal.measurement.G_2>) {
            val key = methodName.toString()
            (primary as HashMap<String, com.google.android.gms.internal.measurement.s_2>)[key] = handler
        }
    }

    override fun nextStartBoundary(position: Int): Int {
        var index = position
        while (true) {
            (secondary as BreakScanner).checkOffset(index)
            index = ((secondary as BreakScanner).iterator as BreakIterator).following(index)
            if (index == BreakIterator.DONE) return -1
            if (index == (primary as CharSequence).length) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index])) return index
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        val wrapped = wrapWithTracking(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as EventHandler).post(LoadEventCall(this, wrapped, loadEventInfo, mediaLoadData, 1))
    }

    override fun initialize(
        descriptorInfo: TimeAdjuster,
        newFormat: OutputSink,
        reason: TrackIdSource,
    ) {
        // no-op
    }

    @Throws(IOException::class)
    override fun convert(value: Any): Any? {
        val body = value as ResponseBody
        val serializer = secondary as BodySerializer
        val loader = primary as DeserializationStrategy<Any?>
        val text = body.string()
        val json = (serializer.format as TextFormat).decode(text, loader)
        return json
    }

    override fun onFormatChanged(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData) {
        val wrapped = wrapWithTracking(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as EventHandler).post(DeferredCall(this, 8, wrapped, mediaLoadData))
    }

    /**
     * Reads a program association section and registers a section reader for every
     * program map PID that has none yet.
     *
     * @param tableHeaderBuffer The section data.
     */
    override fun consumeSection(tableHeaderBuffer: ByteScanner) {
        if (tableHeaderBuffer.readUnsignedByte() != 0) {
            return
        }
        if ((tableHeaderBuffer.readUnsignedByte() and 0x80) == 0) {
            // The top bit of this byte must be set.
            return
        }
        // Skip the rest of the section header.
        tableHeaderBuffer.skip(6)
        val programCount: Int = tableHeaderBuffer.bytesLeft() / 4
        var programIndex = 0
        val manager = secondary as TransportStreamParser
        while (programIndex < programCount) {
            // Read program number, reserved bits and PID into scratch.
            val scratch: BitScanner = primary as BitScanner
            tableHeaderBuffer.readInto(0, scratch.data, 4)
            scratch.setPosition(0)
            val programNumber: Int = scratch.readBits(16)
            scratch.skipBits(3)
            if (programNumber == 0) {
                scratch.skipBits(13)
            } else {
                val pid: Int = scratch.readBits(13)
                if (manager.sectionReaders[pid] == null) {
                    manager.sectionReaders.put(pid, SectionParser(ProgramMapReader(manager, pid)))
                    manager.pendingProgramCount++
                }
            }
            programIndex++
        }
        // Remove the entry for PID 0.
        manager.sectionReaders.remove(0)
    }

    override fun onLoadError(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData, error: IOException, wasCanceled: Boolean) {
        val wrapped = wrapWithTracking(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as EventHandler).post(LoadErrorCall(this, wrapped, loadEventInfo, mediaLoadData, error, wasCanceled, 0))
    }

    override fun previousEndBoundary(offset: Int): Int {
        var index = offset
        while (true) {
            (secondary as BreakScanner).checkOffset(index)
            index = ((secondary as BreakScanner).iterator as BreakIterator).preceding(index)
            if (index == BreakIterator.DONE || index == 0) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index - 1])) return index
        }
    }

    override fun onInstallReferrerSetupFinished(response: Int) {
        DebugLog.write("Caught getGooglePlayStoreReferrerDetails onInstallReferrerSetupFinished response code: $response")
        val service = secondary as ReferrerClient
        val sink: Completable = primary as DeferredValue
        when (response) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val info: ReferrerInfo? = run {
                    val details: ReferrerDetails = try {
                        service.fetchDetails()
                    } catch (e: Exception) {
                        DebugLog.write("Caught getGooglePlayStoreReferrerDetails installReferrer exception: $e")
                        return@run null
                    }
                    val bundle: BaseBundle = details.a
                    try {
                        val installBegin = bundle.getLong("install_begin_timestamp_seconds")
                        val installReferrer = bundle.getString("install_referrer")
                        val clickTime = bundle.getLong("referrer_click_timestamp_seconds")
                        ReferrerInfo().apply {
                            source = "PlayStore"
                            installBeginSeconds = installBegin
                            referrer = installReferrer
                            clickSeconds = clickTime
                            available = true
                        }
                    } catch (e: Exception) {
                        DebugLog.write("Caught getGooglePlayStoreReferrerDetails installReferrer exception: $e")
                        null
                    }
                }
                sink.complete(info)
            }
            else -> sink.complete(null)
        }
        service.state = 3
        val connection = service.connection
        if (connection != null) {
            ReferrerLog.verbose("Unbinding from service.")
            service.context.unbindService(connection)
            service.connection = null
        }
        service.binder = null
    }

    override fun previousStartBoundary(offset: Int): Int {
        var index = offset
        while (true) {
            (secondary as BreakScanner).checkOffset(index)
            index = ((secondary as BreakScanner).iterator as BreakIterator).preceding(index)
            if (index == BreakIterator.DONE) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index])) return index
        }
    }

    override fun nextEndBoundary(offset: Int): Int {
        var index = offset
        while (true) {
            (secondary as BreakScanner).checkOffset(index)
            index = ((secondary as BreakScanner).iterator as BreakIterator).following(index)
            if (index == BreakIterator.DONE) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index - 1])) return index
        }
    }

    override fun onSearchFinished() {
        val bytes = MediaUtil.EMPTY_BYTES
        val buffer = secondary as ByteScanner
        buffer.resetWith(bytes.size, bytes)
    }

    override fun findTimestamp(input: InputSource, position: Long): SearchResult {
        val filePosition = input.position
        val scanBytes = Math.min(20000L, input.length - filePosition).toInt()
        val scratch = secondary as ByteScanner
        scratch.resetTo(scanBytes)
        input.peek(scratch.data, 0, scanBytes, false)

        var lastScrEnd = -1
        var syncBytePosition = -1
        var syncBytePositionUs = -9223372036854775807L
        while (scratch.bytesLeft() >= 4) {
            if (StartCodes.peekInt(scratch.position, scratch.data) != 442) {
                scratch.skip(1)
                continue
            }
            scratch.skip(4)
            val scrValue = ScrReader.readScr(scratch)
            if (scrValue != -9223372036854775807L) {
                val timeUs = (primary as TimeAdjuster).adjustTimestamp(scrValue)
                when {
                    timeUs > position ->
                        return if (syncBytePositionUs == -9223372036854775807L)
                            SearchResult(-1, timeUs, filePosition)
                        else
                            SearchResult(0, -9223372036854775807L,
                                filePosition + syncBytePosition)
                    timeUs + 100000 > position ->
                        return SearchResult(0, -9223372036854775807L,
                            filePosition + scratch.position)
                    else -> {
                        syncBytePosition = scratch.position
                        syncBytePositionUs = timeUs
                        // Keep searching
                    }
                }
            }
            val currentPosition = scratch.limit
            // Skip the rest of the pack; on truncated data jump to the limit.
            run skipPack@{
                if (scratch.bytesLeft() < 10) {
                    scratch.setPosition(currentPosition)
                    return@skipPack
                }
                scratch.skip(9)
                val stuffingLength = scratch.readUnsignedByte() and 0x07
                if (scratch.bytesLeft() < stuffingLength) {
                    scratch.setPosition(currentPosition)
                    return@skipPack
                }
                scratch.skip(stuffingLength)
                if (scratch.bytesLeft() < 4) {
                    scratch.setPosition(currentPosition)
                    return@skipPack
                }
                if (StartCodes.peekInt(scratch.position, scratch.data) == 443) {
                    scratch.skip(4)
                    val systemHeaderLength = scratch.readUnsignedShort()
                    if (scratch.bytesLeft() < systemHeaderLength) {
                        scratch.setPosition(currentPosition)
                        return@skipPack
                    }
                    scratch.skip(systemHeaderLength)
                }
                while (scratch.bytesLeft() >= 4) {
                    val prefixOrId = StartCodes.peekInt(scratch.position, scratch.data)
                    if (prefixOrId == 442 || prefixOrId == 441 || prefixOrId ushr 8 != 1)
                        break
                    scratch.skip(4)
                    if (scratch.bytesLeft() < 2) {
                        scratch.setPosition(currentPosition)
                        break
                    }
                    val packetLength = scratch.readUnsignedShort()
                    scratch.setPosition(Math.min(scratch.limit, scratch.position + packetLength))
                }
            }
            lastScrEnd = scratch.position
        }
        return when {
            syncBytePositionUs != -9223372036854775807L ->
                SearchResult(-2, syncBytePositionUs, filePosition + lastScrEnd)
            else -> SearchResult.NO_RESULT
        }
    }

    fun toBytePair(): BytePair = BytePair(primary as ByteArray?, secondary as ByteArray?)

    override fun onInstallReferrerServiceDisconnected() {
        val taskSource: Completable = primary as DeferredValue
        if (!taskSource.isCompleted()) taskSource.complete(null)
    }

    fun dumpLoaders(prefix: String, writer: PrintWriter) {
        val store = secondary as LoaderModel
        if (store.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = prefix + "    "
            for (i in 0 until store.loaders.size()) {
                val info = store.loaders.valueAt(i) as LoaderEntry
                writer.print(prefix)
                writer.print("  #")
                writer.print(store.loaders.keyAt(i))
                writer.print(": ")
                writer.println(info.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                writer.print(info.id)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(info.loader)
                val loader: DataLoader = info.loader
                val loaderPrefix = "$innerPrefix  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(loader.id)
                writer.print(" mListener=")
                writer.println(loader.listener)
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                val observer = info.observer
                if (observer != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(observer)
                    val observerPrefix = "$innerPrefix  "
                    writer.print(observerPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(observer.delivered)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                val data = info.currentValue()
                val builder = StringBuilder(64)
                ClassTags.appendTag(data, builder)
                writer.println(builder.append("}").toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                writer.println(info.activeObservers > 0)
            }
        }
    }

    override fun onCancel() {
        (primary as Animator).end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation "
                + (secondary as FragmentOperation?) + " has been canceled.")
        }
    }

    override fun onComplete(holder: PendingTask) {
        val client = primary as ServiceBinding
        val source = secondary as TaskSource
        synchronized(client.lock) {
            client.pendingSources.remove(source)
        }
    }

    override fun onFailure(throwable: Throwable) {
        when (kind) {
            0 -> {
                val scheduler = secondary as TriggerScheduler
                scheduler.checkOnWorker()
                scheduler.triggerInFlight = false
                val host = scheduler.host as MeasurementHost
                if (!host.config.isEnabled(null, Flags.TRIGGER_RETRY)) {
                    scheduler.resetTriggers()
                    scheduler.logger().error.log(throwable, "registerTriggerAsync failed with throwable")
                } else {
                    // 1: retriable, 2: retry with growing delay, 3: drop the trigger.
                    val failureType: Int
                    if (host.config.isEnabled(null, Flags.TRIGGER_ERROR_TYPES)) {
                        val message = throwable.message
                        scheduler.backgroundRestricted = false
                        if (message != null) {
                            if (throwable is IllegalStateException || message.contains("garbage collected")
                                || throwable.javaClass.simpleName == "ServiceUnavailableException") {
                                if (message.contains("Background")) {
                                    scheduler.backgroundRestricted = true
                                }
                                failureType = 1
                            } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                failureType = 3
                            } else {
                                failureType = 2
                            }
                        } else {
                            failureType = 2
                        }
                    } else {
                        failureType = 2
                    }
                    val request = primary as TriggerRequest
                    when (failureType - 1) {
                        0 -> {
                            val log = scheduler.logger()
                            val appId = MeasurementLog.wrap(host.appInfo().getAppId())
                            val error = MeasurementLog.wrap(throwable.toString())
                            log.warn.logPair(appId,
                                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                                error)
                            scheduler.retryDelaySeconds = 1
                            scheduler.pendingTriggers().add(request)
                        }
                        1 -> {
                            scheduler.pendingTriggers().add(request)
                            if (scheduler.retryDelaySeconds > 32) {
                                scheduler.retryDelaySeconds = 1
                                val log = scheduler.logger()
                                val appId = MeasurementLog.wrap(host.appInfo().getAppId())
                                val error = MeasurementLog.wrap(throwable.toString())
                                log.warn.logPair(appId, "registerTriggerAsync failed. May try later. App ID, throwable", error)
                            } else {
                                val log = scheduler.logger()
                                val appId = MeasurementLog.wrap(host.appInfo().getAppId())
                                val delay = MeasurementLog.wrap(scheduler.retryDelaySeconds.toString())
                                val error = MeasurementLog.wrap(throwable.toString())
                                log.warn.logTriple(appId, "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    delay, error)
                                val delaySeconds = scheduler.retryDelaySeconds
                                if (scheduler.retryTask == null) {
                                    scheduler.retryTask = DelayedAction(scheduler, host, 0)
                                }
                                scheduler.retryTask.schedule((delaySeconds * 1000).toLong())
                                scheduler.retryDelaySeconds = scheduler.retryDelaySeconds shl 1
                            }
                        }
                        2 -> {
                            val log = scheduler.logger()
                            val appId = MeasurementLog.wrap(host.appInfo().getAppId())
                            log.error.logPair(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", throwable)
                            val array = scheduler.preferences().loadTriggers()
                            val timestamp = request.timestamp
                            array.put(request.id, timestamp)
                            scheduler.preferences().saveTriggers(array)
                            scheduler.retryDelaySeconds = 1
                            scheduler.resetTriggers()
                        }
                    }
                }
            }
            4 -> {
                when (throwable) {
                    is OperationCancelledException -> androidx.core.util.Preconditions.checkState((secondary as androidx.concurrent.futures.m_2).cancel(false), null)
                    else -> androidx.core.util.Preconditions.checkState((primary as androidx.concurrent.futures.j).a(null), null)
                }
            }
            7 -> {
                (primary as androidx.concurrent.futures.j).a(
                    DesugarCollections.unmodifiableList(Collections.emptyList<Any?>()))
                (secondary as ScheduledFuture<*>).cancel(true)
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                androidx.core.util.Preconditions.checkState((primary as androidx.concurrent.futures.j).a(null), null)
            }
            7 -> {
                val ids = ArrayList(result as List<*>)
                (primary as androidx.concurrent.futures.j).a(ids)
                (secondary as ScheduledFuture<*>).cancel(true)
            }
            else -> {
                val surface = (result as SurfaceResult).code
                androidx.core.util.Preconditions.checkState(surface != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice.")
                CameraLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                val texture = primary as SurfaceTexture
                texture.release()
                val textureView = (secondary as TextureHolder).surfaceImpl
                if (textureView.pendingCompleter != null) {
                    textureView.pendingCompleter = null
                }
            }
        }
    }

    /** Reed-Solomon encoding: fills the last [errorCorrectionBytes] entries of [toEncode]. */
    @Suppress("UNCHECKED_CAST")
    fun computeErrorCorrection(errorCorrectionBytes: Int, toEncode: IntArray) {
        if (errorCorrectionBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - errorCorrectionBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }

        val cachedGenerators = secondary as ArrayList<FieldPolynomial>
        val field = primary as GaloisField
        if (errorCorrectionBytes >= cachedGenerators.size) {
            var lastGenerator = androidx.datastore.preferences.protobuf.c0_2.F(1, cachedGenerators) as FieldPolynomial
            var degree = cachedGenerators.size
            while (degree <= errorCorrectionBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.exp[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmed = IntArray(2 - firstNonZero)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, 2 - firstNonZero)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.field
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.coefficients
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val product = IntArray(coefficients.size + factor.size - 1)
                    for (i in coefficients.indices) {
                        val coeff = coefficients[i]
                        for (j in factor.indices) {
                            product[i + j] = product[i + j] xor lastField.multiply(coeff, factor[j])
                        }
                    }
                    lastGenerator = FieldPolynomial(lastField, product)
                }
                cachedGenerators.add(lastGenerator)
                degree++
            }
        }

        val generator = cachedGenerators[errorCorrectionBytes]
        var copy = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, copy, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // strip initial zeroes
        if (dataBytes > 1 && copy[0] == 0) {
            var keep = 1
            while (keep < dataBytes && copy[keep] == 0) { keep++ }
            if (keep == dataBytes) {
                copy = intArrayOf(0)
            } else {
                val trimmed = IntArray(dataBytes - keep)
                System.arraycopy(copy, keep, trimmed, 0, dataBytes - keep)
                copy = trimmed
            }
        }
        if (errorCorrectionBytes < 0) throw IllegalArgumentException()

        val coefficientsCopy = IntArray(copy.size + errorCorrectionBytes)
        for (i in copy.indices) {
            coefficientsCopy[i] = field.multiply(copy[i], 1)
        }
        var remainder = FieldPolynomial(field, coefficientsCopy)

        if (field != generator.field) throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        val generatorCoefficients = generator.coefficients
        if (generatorCoefficients[0] == 0) throw IllegalArgumentException("Divide by 0")
        val generatorDegree = generator.degree()
        val denominatorLeadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (denominatorLeadingTerm == 0) throw ArithmeticException()
        val scale = field.exp[field.size - field.log[denominatorLeadingTerm] - 1]
        val zero = field.zero
        var quotient = zero

        while (remainder.degree() >= generator.degree()) {
            val remainderCoefficients = remainder.coefficients
            if (remainderCoefficients[0] == 0) {
                break
            }
            val degreeDifference: Int = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val leadingCoeff = field.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], scale)
            if (degreeDifference < 0) throw IllegalArgumentException()
            val generatorField = generator.field
            val multiple = if (leadingCoeff == 0) {
                generatorField.zero
            } else {
                val product = IntArray(generatorCoefficients.size + degreeDifference)
                for (i in generatorCoefficients.indices) {
                    product[i] = generatorField.multiply(generatorCoefficients[i], leadingCoeff)
                }
                FieldPolynomial(generatorField, product)
            }
            if (degreeDifference < 0) throw IllegalArgumentException()
            val monomial = if (leadingCoeff == 0) {
                zero
            } else {
                val monomialCoefficients = IntArray(degreeDifference + 1)
                monomialCoefficients[0] = leadingCoeff
                FieldPolynomial(field, monomialCoefficients)
            }
            quotient = quotient.add(monomial)
            remainder = remainder.add(multiple)
        }

        val data = arrayOf(quotient, remainder)[1].coefficients

        val numZeroCoefficientsRemainder = errorCorrectionBytes - data.size
        for (i in 0 until numZeroCoefficientsRemainder) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(data, 0, toEncode, dataBytes + numZeroCoefficientsRemainder, data.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun collectActiveUseCases(): SessionSpecBuilder {
        val result = SessionSpecBuilder()
        val activeUseCaseNames = ArrayList<String>()
        for ((name, state) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (state.attached) {
                result.add(state.session)
                activeUseCaseNames.add(name)
            }
        }
        CameraLog.debug("UseCaseAttachState", "All use case: $activeUseCaseNames for " +
                "camera: ${primary as String?}")
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun getActiveUseCases(): Collection<SessionSpec> {
        val result = ArrayList<SessionSpec>()
        for ((_, state) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (state.attached) result.add(state.session)
        }
        return DesugarCollections.unmodifiableCollection(result)
    }

    @Suppress("UNCHECKED_CAST")
    fun getActiveUseCaseIds(): Collection<UseCaseSpec> {
        val result = ArrayList<UseCaseSpec>()
        for ((_, state) in secondary as LinkedHashMap<String, AttachEntry>) {
            if (state.attached) result.add(state.spec)
        }
        return DesugarCollections.unmodifiableCollection(result)
    }

    @Suppress("UNCHECKED_CAST")
    fun isEntryEnabled(name: String): Boolean {
        val registry = secondary as LinkedHashMap<String, AttachEntry>
        if (!registry.containsKey(name)) return false
        return registry[name]!!.attached
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        val wrapped = wrapWithTracking(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as EventHandler).post(LoadEventCall(this, wrapped, loadEventInfo, mediaLoadData, 2))
    }

    override fun toString(): String {
        return when (kind) {
            14 -> StringBuilder(128).apply {
                append("LoaderManager{")
                append(Integer.toHexString(System.identityHashCode(this@ReceiverBatch)))
                append(" in ")
                ClassTags.appendTag(primary as androidx.lifecycle.w_2, this)
                append("}}")
            }.toString()
            else -> super.toString()
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        val wrapped = wrapWithTracking(windowIndex, mediaPeriodId) ?: return
        ((secondary as SourceList).eventHandler as EventHandler).post(LoadEventCall(this, wrapped, loadEventInfo, mediaLoadData, 0))
    }

    fun throwTooManyAcquired() {
        MainThreadCheck.verify()
        androidx.core.util.Preconditions.checkState(
            getAvailableImageCount() > 0, "Too many acquire images. Close image to be able to process next.")
        throw NullPointerException()
    }

    fun getAvailableImageCount(): Int {
        MainThreadCheck.verify()
        androidx.core.util.Preconditions.checkState(primary != null, "The ImageReader is not initialized.")
        val dataSource = primary as ImageReaderGate
        synchronized(dataSource.lock) {
            return (dataSource.reader as ImageQueue).capacity() - dataSource.outstanding
        }
    }

    fun wrapWithTracking(windowIndex: Int, mediaPeriodId: PeriodId?): Pair<Int, PeriodId?>? {
        val tracker = primary as SourceHolder
        var adjustedId: PeriodId? = null
        if (mediaPeriodId != null) {
            // search for media period.
            for (firstWindowIndex in 0 until tracker.periodIds.size) {
                if ((tracker.periodIds[firstWindowIndex] as PeriodId).sequenceNumber == mediaPeriodId.sequenceNumber) {
                    adjustedId = mediaPeriodId.withPeriodUid(
                        Pair.create(tracker.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (adjustedId == null) return null
        }
        return Pair.create(windowIndex + tracker.windowOffset, adjustedId)

    }

    companion object {
        @JvmStatic
        fun resourcesForPackage(context: Context, packageName: String): PackageResources {
            try {
                val resourcesForApplication: Resources = context.packageManager.getResourcesForApplication(packageName)
                return PackageResources(resourcesForApplication, 12, packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("OssLicenses", "Unable to get resources for $packageName, using local resources.")
                return PackageResources(context.resources, 12, context.packageName)
            }
        }

        @JvmStatic
        fun getOrCreate(app: FirebaseApp): ReceiverBatch {
            var instance = this.instance
            if (instance == null) {
                instance = ReceiverBatch(app)
                this.instance = instance
                instance.primary = ApiClient(
                    instance.secondary as Context,
                    ApiClient.API,
                    null,
                    ApiSettings.DEFAULT)
            }
            return instance
        }

        @JvmStatic
        fun fromLifecycleOwner(owner: androidx.lifecycle.w_2): ReceiverBatch {
            return ReceiverBatch(owner, (owner as androidx.lifecycle.l0_2).e())
        }

        @JvmField
        var instance: ReceiverBatch? = null
    }
}
