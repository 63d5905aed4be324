/*
 * Serves as one callback object for many unrelated interfaces, and the kind value picks what each
 * method does with the stored payload. Each branch casts payload to the type its kind expects, so
 * one wrapper class stands in for many small callbacks. attachCompleter parks a future completer
 * on the object that will later resolve it, as kind 0 does for CallExchange. execute runs two
 * database jobs: it prunes events past retention (and records them as dropped via a kind-17
 * wrapper in applyOutput), or it reschedules uploads for every transport context that still has
 * events. invoke forwards stored player values to a listener, and loadRules parses a weight file,
 * renames its tensors and hands the model to each rule spec.
 */
package app.adapter

import app.ui2.BackgroundExecutors
import app.ui2.ContextChecks
import app.ui2.Logger
import app.ui2.SdkChecks

import app.achievements.ReportFiles

import app.wrapper.CameraSystem
import app.wrapper.FrameReader
import app.wrapper.RotationInfo
import app.wrapper.RotationListener

import app.dispatch2.ImageAvailableListener
import app.dispatch2.ImageSource

import app.analytics.AnalyticsSource
import app.analytics.PlaybackStats
import app.async.AsyncTransform
import app.callbacks.RuleFileCallback
import app.charsets.TextCharsets
import app.common.StringJoins
import app.deeplink.InitListener
import app.download.DownloadCallback
import app.download.DownloadTask
import app.events.ResultHandler
import app.features.FeatureCallback
import app.fetch.FetchInput
import app.media.track.FutureUtils
import app.futures.OutputFunction
import app.geometry.RectDefaults
import app.instrument.ReportData
import app.listeners.EventInvoker
import logging.AppLog
import app.media.ListenerEvent
import app.media.ValueConsumer
import app.metrics.DropReason
import app.playback.FrameCounters
import app.playback.PlayerCore
import app.player.PlayerListener
import app.preview.TextureViewHolder
import app.priority.Priorities
import app.provider.ProviderHolder
import app.results.ResultEvent
import app.rules.RuleFiles
import app.rules.RuleModel
import app.rules.RuleSpec
import app.rules.WeightTensor
import app.safety.SafeGuard
import app.scheduling.Uploader
import app.store.EventStore
import app.store.StoreFunction
import app.surface.OutputEdge
import app.surface.OutputImpl
import app.surface.OutputSpec
import app.surface.SettableOutput
import app.sync.SyncWork
import app.transport.TransportInfo

import android.content.Context
import android.database.Cursor
import android.util.Base64

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.ExoPlaybackException

import com.fenrorio.itheory.Hilt_MainActivity
import com.facebook.FacebookException

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import org.json.JSONObject
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Tracks
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.text.CueGroup

/**
 * payload and kind are fixed at construction, and a kind paired with the wrong payload type fails
 * with ClassCastException only when the method runs.
 */
class DispatchWrapper(@JvmField val payload: Any?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, ImageAvailableListener, InitListener,
    ValueConsumer, FeatureCallback, RotationListener, AsyncTransform, OutputFunction, DownloadCallback,
    SyncWork, StoreFunction, ListenerEvent, EventInvoker {

    /**
     * The analytics source is dropped; only payload and kind are kept.
     */
    constructor(source: AnalyticsSource?, payload: Any?, kind: Int) : this(payload, kind)

    override fun onRotationChanged(query: RotationInfo?) {
        for ((key, value) in (payload as MutableMap<OutputSpec?, OutputEdge?>)) {
            // The tilt is the device's degrees minus the output's rotation, and it is negated for
            // mirrored outputs. For example, 90 − 270 = −180 normalizes to 180, and 0 − 90
            // mirrored gives 90.
            var tilt = query!!.degrees - key!!.rotationDegrees
            if (key.mirrored) {
                tilt = -tilt
            }
            RectDefaults.UNIT
            // Kotlin's % keeps the sign of the dividend, so adding 360 and taking % again maps any
            // tilt into 0..359.
            val rotatedTilt = (tilt % 360 + 360) % 360
            value!!.setRotation(rotatedTilt, -1)
        }
    }

    /**
     * Every branch hands the completer to the object that will resolve the future later;
     * CallbackToFutureAdapter uses the returned value only to describe the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            // Pairs with StartCallback, which reads this completer from attachment and clears it
            // after completing.
            0 -> {
                val exchange = this.payload as CallExchange
                exchange.attachment = completer
                return "WaitForRepeatingRequestStart[$exchange]"
            }
            4 -> {
                val executor: Executor = BackgroundExecutors.direct()
                val future = this.payload as ListenableFuture<Any?>
                // The future's outcome is mirrored into the completer on the direct executor.
                FutureUtils.propagate(false, future, completer, executor)
                return "nonCancellationPropagating[" + future + "]"
            }
            8 -> {
                val tOutputFuture = this.payload as SettableOutput
                tOutputFuture.completer = completer
                return "SettableFuture hashCode: " + tOutputFuture.hashCode()
            }
            9 -> {
                val outputImpl = this.payload as OutputImpl
                outputImpl.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                // Any kind not listed above lands here and is treated as a TextureViewHolder.
                val bindToLifecycleSync = this.payload as TextureViewHolder
                bindToLifecycleSync.nextFrame.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun accept(credential: Any?) {
        val errorCode = credential as ResultEvent?
        (this.payload as ResultHandler).handle(errorCode)
    }

    /**
     * The input is ignored, and the camera system's init future is returned so that a chain waits
     * for initialization.
     */
    override fun apply(serviceProvider: Any?): ListenableFuture<Any?>? {
        val srcEvent = serviceProvider as Void?
        return (this.payload as CameraSystem).initFuture
    }

    override fun onImageAvailable(k: ImageSource?) {
        when (kind) {
            1 -> {
                val t = this.payload as FrameReader
                // pendingCount is raised under the reader's lock before handle runs, so the count
                // already includes this image while it is being handled.
                synchronized(t.lock) { t.pendingCount = t.pendingCount + 1 }
                t.handle(k)
                return
            }
            else -> {
                try {
                    // Every kind except 1 drains the reader: an image acquired here is logged and
                    // closed at once so its buffer goes back to the source.
                    val image: AutoCloseable? = k!!.acquireLatest()
                    if (image != null) {
                        SdkChecks.check()
                        Logger.log(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $image"
                        )
                        image.close()
                    } else {
                        val exception = ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED,
                            "Failed to acquire latest image",
                            null
                        )
                        SdkChecks.check()
                    }
                } catch (exception: IllegalStateException) {
                    val captureException = ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED,
                        "Failed to acquire latest image",
                        exception
                    )
                    SdkChecks.check()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            15 -> {
                val eventStore = this.payload as EventStore
                // The cutoff is the current time minus retention; for example, with now 1,000,000
                // ms and retention 600,000 ms, events stamped before 400,000 are removed.
                val maxAgeCutoff: Long = eventStore.clock.now() - eventStore.config.retentionMillis
                val db = eventStore.database()
                db.beginTransaction()
                try {
                    val cutoffParam = arrayOf(maxAgeCutoff.toString())
                    val cursorFactory = DispatchWrapper(eventStore, 17)
                    // The per-transport counts are read before the delete, inside the same
                    // transaction. The kind-17 wrapper falls into applyOutput's last branch, which
                    // passes each count (column 0) and transport name to recordDropped.
                    val statCursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        cutoffParam
                    )
                    EventStore.withCursor(statCursor, cursorFactory)
                    val deleted = db.delete("events", "timestamp_ms < ?", cutoffParam)
                    db.setTransactionSuccessful()
                    // The return value is the number of deleted rows. endTransaction in finally
                    // rolls everything back if a step before setTransactionSuccessful throws.
                    return deleted
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val uploader = this.payload as Uploader
                val realStore = uploader.storage as EventStore
                val db1 = realStore.database()
                val loaded = ArrayList<TransportInfo>()
                db1.beginTransaction()
                try {
                    // Selects each transport context joined to at least one event; distinct keeps
                    // one row per context.
                    val staleContexts = db1.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    try {
                        while (staleContexts.moveToNext()) {
                            val builder = TransportInfo.builder()
                            builder.setBackend(staleContexts.getString(1))
                            builder.priority = Priorities.fromValue(staleContexts.getInt(2))
                            val serializedExtras = staleContexts.getString(3)
                            // A null extras column stays null; otherwise it is Base64-decoded with
                            // flag 0, the default alphabet.
                            builder.extras = if (serializedExtras == null) {
                                null
                            } else {
                                Base64.decode(serializedExtras, 0)
                            }
                            loaded.add(builder.build())
                        }
                    } finally {
                        staleContexts.close()
                    }
                    db1.setTransactionSuccessful()
                } finally {
                    db1.endTransaction()
                }

                // Scheduling runs only after the transaction has ended and the cursor is closed,
                // using the contexts collected in memory.
                for (staleCtx in loaded) {
                    uploader.scheduler.schedule(staleCtx, 1, false)
                }

                return null
            }
        }
    }

    /**
     * Each kind hands its stored value to the matching listener method. Kind 21 reads the player's
     * media info at call time rather than a stored value, and unlisted kinds do nothing.
     */
    override fun invoke(resourceRequest: Any?) {
        when (kind) {
            18 -> {
                (resourceRequest as PlayerListener).onMetadata(payload as MediaMetadata?)
            }
            19 -> {
                (resourceRequest as PlayerListener).onTracks(payload as Tracks?)
            }
            20 -> {
                (resourceRequest as PlayerListener).onCues(payload as CueGroup?)
            }
            21 -> {
                (resourceRequest as PlayerListener).onMetadata((payload as PlayerCore).player.mediaInfo)
            }
            22 -> {
                (resourceRequest as PlayerListener).onStatus(payload as PlaybackParameters?)
            }
            23 -> {
                (resourceRequest as PlayerListener).onCueList(payload as MutableList<*>?)
            }
            25 -> {
                (resourceRequest as PlaybackStats).fatalError = payload as ExoPlaybackException?
            }
            26 -> {
                val dataset = resourceRequest as PlaybackStats
                val f = payload as FrameCounters
                // Frame counters accumulate into the stats across calls instead of replacing them.
                dataset.droppedFrames += f.droppedCount
                dataset.renderedFrames += f.renderedCount
            }
            else -> {
            }
        }
    }

    /**
     * The mode is dropped, and kind 27 is always used.
     */
    constructor(source: AnalyticsSource?, listener: Any?, mode: Long) : this(listener, 27)

    override fun applyOutput(o: Any?): Any? {
        when (kind) {
            3 -> {
                val input = o as FetchInput?
                return input
            }
            // Kind 11 installs the camera system on the shared ProviderHolder singleton, checks
            // the payload context and returns the holder.
            11 -> {
                val fetcherFactory = o as CameraSystem?
                val instance = ProviderHolder.INSTANCE
                instance.cameraSystem = fetcherFactory
                ContextChecks.verify(payload as Context?)
                return instance
            }
            else -> {
                // The cursor's first column is read as an int and its second as the transport
                // name, one recordDropped call per row, until the cursor is exhausted.
                val cursor = o as Cursor
                val store = payload as EventStore
                while (cursor.moveToNext()) {
                    val eventId = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordDropped(eventId, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }
        }
    }

    /**
     * An error takes precedence over the JSON; when both are null, nothing happens.
     */
    override fun onResponse(json: JSONObject?, error: ResponseError?) {
        val activity = payload as Hilt_MainActivity
        if (error != null) {
            AppLog.root.log(StringJoins.concat("branch error: ", error.describe()))
        } else if (json != null) {
            activity.handleDeepLinkParams(json)
        }
    }

    override fun reportResult(ok: Boolean) {
        val json = payload as String?
        // static field read; the value is unused
        FacebookException.serialVersionUID
        // Only a successful result writes a report, and only when both category and detail parsed.
        // Any Exception from parsing or writing is caught, and nothing is written.
        if (ok) {
            try {
                val voucher = ReportData(json)
                if (voucher.category != null && voucher.detail != null) {
                    ReportFiles.write(voucher.fileName, voucher.toString())
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun loadRules(file: File) {
        val listeners = (payload as ArrayList<RuleSpec>)
        val obfRule = RuleModel.nameAliases
        // file layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float data per sorted name
        val loaded: HashMap<String, WeightTensor>? = run parse@{
            // Parsing is skipped when SafeGuard has disabled RuleFiles. An Exception leaves the
            // result null, and other Throwables go to SafeGuard.handle.
            if (!SafeGuard.isDisabled(RuleFiles::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the full file size, and the whole file is read into
                    // memory in one call.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than the 4-byte header, or shorter than the header plus the
                    // JSON it declares, yields null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.int
                        // Tensor data begins right after the JSON; with jsonLength 20, the first
                        // tensor starts at byte 24.
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, TextCharsets.DEFAULT))
                            val keys = json.names()
                            val count = keys.length()
                            val names = arrayOfNulls<String>(count)
                            for (i in 0 until count) {
                                names[i] = keys.getString(i)
                            }
                            if (count > 1) {
                                // Sorting the names fixes the order in which tensor data is
                                // consumed, so the file's data must follow sorted-name order.
                                Arrays.sort(names)
                            }
                            val result = HashMap<String, WeightTensor>()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    return@parse result
                                }
                                val name = names[index]
                                index++
                                if (name == null) {
                                    continue
                                }
                                val dims = json.getJSONArray(name)
                                val rank = dims.length()
                                val shape = IntArray(rank)
                                // The element count is the product of the dimensions; shape [2,3]
                                // gives 6 floats, 24 bytes, which advance offset by 24.
                                var elements = 1
                                for (d in 0 until rank) {
                                    shape[d] = dims.getInt(d)
                                    elements *= shape[d]
                                }
                                val byteCount = elements * 4
                                val end = offset + byteCount
                                // A tensor that runs past the end breaks out of the loop, so the
                                // block falls through to null and discards the tensors already
                                // read.
                                if (end > available) {
                                    break
                                }
                                val chunk = ByteBuffer.wrap(bytes, offset, byteCount)
                                chunk.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = WeightTensor(shape)
                                chunk.asFloatBuffer().get(tensor.data, 0, elements)
                                result[name] = tensor
                                offset = end
                            }
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    SafeGuard.handle(e, RuleFiles::class.java)
                }
            }
            null
        }
        // A name found in the alias map is replaced by its alias, and an alias lookup that yields
        // null discards the whole map. If the alias lookup itself throws, SafeGuard handles it and
        // the names are left unchanged.
        val rule: HashMap<String?, Any?>? = run rename@{
            if (loaded != null) {
                val result = HashMap<String?, Any?>()
                val aliases: Map<*, *>? = if (!SafeGuard.isDisabled(RuleModel::class.java)) {
                    try {
                        RuleModel.nameAliases
                    } catch (e: Throwable) {
                        SafeGuard.handle(e, RuleModel::class.java)
                        null
                    }
                } else {
                    null
                }
                for (entry in loaded.entries) {
                    var key: String? = entry.key
                    if (aliases != null && aliases.containsKey(entry.key)) {
                        key = aliases[entry.key] as String?
                        if (key == null) {
                            return@rename null
                        }
                    }
                    // Two names that end up with the same key overwrite each other; the one
                    // iterated later in the HashMap wins.
                    result[key] = entry.value
                }
                return@rename result
            }
            null
        }
        // If the model cannot be built, it stays null and no spec receives rules.
        val obfuscator = if (rule != null) {
            try {
                RuleModel(rule)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (obfuscator != null) {
            for (handler in listeners) {
                // The file name is built from the spec's useCase, an underscore, its version and
                // the "_rule" suffix, inside the RuleFiles directory.
                val rulesPath = StringJoins.finish(
                    StringBuilder().append(handler.useCase).append('_'),
                    handler.version,
                    "_rule"
                )
                val provider = RuleFileCallback(handler, 9, obfuscator)
                val listenerFile = File(RuleFiles.directory(), rulesPath)
                val assetUri = handler.assetUri
                // A missing file with an asset URI is downloaded first, with the callback
                // receiving it afterwards. Otherwise the path is passed straight to the callback,
                // even if no file exists there.
                if (assetUri != null && !listenerFile.exists()) {
                    val task = DownloadTask(assetUri, listenerFile, provider)
                    task.execute(*arrayOfNulls<String?>(0))
                } else {
                    provider.loadRules(listenerFile)
                }
            }
        }
    }
}
