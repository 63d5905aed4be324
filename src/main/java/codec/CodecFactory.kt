/*
 * Gathers many unrelated interface implementations on one object, most of them answering with
 * fixed values, empty bodies or an UnsupportedOperationException. The working media path runs from
 * createCodec, which builds a MediaCodec by name, into createAdapter, which configures and starts
 * it and wraps it in a SynchronousCodecAdapter. The DRM methods refuse any format that carries
 * drmInitData. The companion adds standalone helpers: an auth logging bundle, a crash report
 * upload, JSON parsers for error subcodes and permissions, corner shapes, and a clamped epoch
 * conversion. Shared mutable state lives outside the class, in StringReplacements.replacements,
 * IntentResultReceiver.defaultInstance and TrigTables.sinTable.
 */
package codec

import adapter.SynchronousCodecAdapter
import analytics.PlayerId
import app.achievements.ErrorTracker
import app.achievements.ReportStorage
import app.coroutine.context.ValueMapper
import app.dispatch2.ManagedExecutor
import app.list.AppState
import app.list.LogBehavior
import app.platform.LoaderHost
import app.support.ActivityNavigator
import app.support.IntentResultReceiver
import app.support.ReportFileFilter
import app.support.StringReplacements
import app.support.UriBuilder
import app.tasks.TaskListener
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.Looper
import android.os.Trace
import androidx.datastore.preferences.protobuf.g_2
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import callbacks.ReportCallback
import com.google.android.gms.internal.play_billing.u2
import com.google.protobuf.h_2
import corners.CornerFamily
import corners.CornerSize
import corners.RoundedCorner
import corners.Shape
import datetime.Timestamp
import decoder.InputBuffer
import drm.DrmEventDispatcher
import drm.DrmManager
import drm.SessionReference
import extractor.ExtractorListener
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import format.FormatHolder
import java.io.IOException
import java.time.Instant
import java.util.Arrays
import media.Format2
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecConfiguration
import mediacodec.CodecList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import samples.SampleInfo
import sorting.IndexedComparator
import source.SampleStream
import tables.TrigTables
import timing.TimeMapper

/**
 * In the shown code, variant is read only by b.
 */
class CodecFactory(@JvmField val variant: Int) : ValueMapper, g_2, DrmManager, ManagedExecutor, h_2, CodecList, CodecAdapterFactory, SampleStream, TaskListener, TimeMapper, ExtractorListener, ExtractorOutput {
    @Synchronized
    fun markTokenRemoved(original: String) {
        StringReplacements.replacements[original] = "ACCESS_TOKEN_REMOVED"
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        AppState.isBehaviorEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)
        markTokenRemoved(accessToken)
    }

    @Synchronized
    fun getErrorClassification(): IntentResultReceiver {
        if (IntentResultReceiver.defaultInstance == null) {
            IntentResultReceiver.defaultInstance = buildErrorClassification()
        }
        return IntentResultReceiver.defaultInstance as IntentResultReceiver
    }

    /**
     * A null argument or one that is not a SampleInfo throws ClassCastException, and so does the
     * same argument passed to isKeyFrame.
     */
    fun getPayloadSize(o: Any?): Int = (o as SampleInfo).payloadSize

    fun isKeyFrame(o: Any?): Boolean = (o as SampleInfo).keyFrame

    /**
     * Valid indices run from 0 until getCodecCount().
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo =
            MediaCodecList.getCodecInfoAt(index)

    override fun getCodecCount() = MediaCodecList.getCodecCount()

    override fun prepare() {}

    /**
     * Ignores formatHolder and flags, and on every call sets the buffer flags to 4 and returns -4.
     */
    override fun readData(
            formatHolder: FormatHolder?,
            buffer: InputBuffer,
                  flags: Int
                   ): Int {
        // Always reports the end of the stream.
        buffer.flags = 4
        return -4
    }

    override fun mapTime(time: Long) = time

    /**
     * Only 7 maps to 6; every other input, including 6 itself, gives 3.
     */
    fun mapCodecType(codecType: Int): Int {
        return if (codecType == 7) 6 else 3
    }

    /**
     * This method and the other ExtractorOutput calls (endTracks, seekMap) throw, so this object
     * must not be given to an extractor that calls them.
     */
    override fun track(id: Int, type: Int): TrackOutput = throw UnsupportedOperationException()

    /**
     * Casts o to u2 and returns its c() result; any other type throws ClassCastException.
     */
    override fun apply(o: Any?): Any? = (o as u2).c()

    override fun areSecureDecodersExplicit() = false

    override fun endTracks(): Unit = throw UnsupportedOperationException()

    override fun seekMap(seekMap: SeekMap?): Unit = throw UnsupportedOperationException()

    override fun reset() {}

    override fun maybeThrowError() {}

    override fun release() {}

    override fun flush() {}

    override fun shutdown() {}

    override fun setPlayer(looper: Looper?, playerId: PlayerId?) {}

    override fun isReady(): Boolean = true

    override fun isAvailable(): Boolean = true

    override fun isFeatureSupported(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?) =

            false

    /**
     * True only for exactly FEATURE_SecurePlayback with exactly "video/avc". A null feature or
     * mime type gives false.
     */
    override fun isFeatureRequired(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == feature && "video/avc" == mimeType
    }

    override fun preacquireSession(eventDispatcher: DrmEventDispatcher?, format: Format2?): SessionReference =
            SessionReference.EMPTY

    override fun skipData(positionUs: Long): Int = 0

    /**
     * Copies length bytes starting at offset. For example, offset 2 and length 3 copy indices 2, 3
     * and 4. If offset plus length goes past the array end, the copy is padded with zeros. A
     * negative length throws IllegalArgumentException, and an offset below 0 or beyond the array
     * size throws ArrayIndexOutOfBoundsException.
     */
    override fun b(offset: Int,
            bytes: ByteArray,
            length: Int): ByteArray = when (variant) {
        6 -> Arrays.copyOfRange(bytes, offset, length + offset)
        else -> Arrays.copyOfRange(bytes, offset, length + offset)
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")

            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)

            Trace.endSection()
            Trace.beginSection("startCodec")

            codec.start()

            Trace.endSection()

            // On success the adapter receives the started codec, and the caller no longer releases
            // it here.
            return SynchronousCodecAdapter(codec)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

    /**
     * Returns null when the format has no drmInitData. Otherwise it builds a new ActivityNavigator
     * around a DrmSessionException whose cause is an UnsupportedDrmException, so every protected
     * format gets that exception instead of a session.
     */
    override fun acquireSession(
eventDispatcher: DrmEventDispatcher?,
format: Format2,
    ): ActivityNavigator? {
        if (format.drmInitData == null) {
            return null
        }
        return ActivityNavigator(DrmSessionException(6001,
                UnsupportedDrmException(),
),
                2)
    }
    /**
     * Matches acquireSession: the result is 1 exactly when drmInitData is present.
     */
    override fun getCryptoType(format: Format2): Int {
        return if (format.drmInitData != null) 1 else 0
    }

    companion object {
        @JvmStatic
        fun getDefaultShape(): Shape = Shape.DEFAULT

        @JvmStatic
        fun newAuthLoggingBundle(authLoggerId: String?): Bundle {
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", authLoggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun uploadCrashReports() {
            if (UriBuilder.isReportingDisabled()) return
            val reports = buildList {
                ReportStorage.getReportsDirectory()?.listFiles(ReportFileFilter(1))?.let { files ->
                    for (file in files) {
                        val crashLog = ErrorTracker.load(file)
                        if (crashLog.isValid()) add(crashLog)
                    }
                }
            }.sortedWith(IndexedComparator(10))
            val array = JSONArray()
            for (i in 0 until minOf(reports.size, 5)) {
                array.put(reports[i])
            }
            ReportStorage.sendReports(
                    "crash_reports",
                    array,
                    ReportCallback(reports, 1),
            )
        }

        @JvmStatic
        fun writeLog(behavior: LogBehavior, tag: String, string: String) {
            synchronized(AppState.lock) {
            }
        }

        @JvmStatic
        fun logMessage(behavior: LogBehavior, tag: String, string: String) {
            writeLog(behavior, tag, string)
        }

        @JvmStatic
        fun parseErrorSubcodes(jsonObject: JSONObject): HashMap<Int, Set<Int>?>? {
            val errors = jsonObject.optJSONArray("items") ?: return null
            if (errors.length() == 0) {
                return null
            }
            val errorSubcodes = HashMap<Int, Set<Int>?>()
            for (i in 0 until errors.length()) {
                val error = errors.optJSONObject(i)
                val errorCode = error?.optInt("code") ?: continue
                if (errorCode == 0) {
                    continue
                }
                val subcodes = error.optJSONArray("subcodes")
                val subcodeSet = subcodes?.length()
                        ?.takeIf { it > 0 }
                        ?.let {
                            HashSet<Int>().apply {
                                for (k in 0 until subcodes.length()) {
                                    val subcode = subcodes.optInt(k)
                                    if (subcode != 0) add(subcode)
                                }
                            }
                        }
                errorSubcodes[errorCode] = subcodeSet
            }
            return errorSubcodes
        }

        @JvmStatic
        fun buildErrorClassification(): IntentResultReceiver = IntentResultReceiver(
                null,
                hashMapOf<Int, Set<Int>?>(
                        (2 to null),
                        (4 to null),
                        (9 to null),
                        (17 to null),
                        (341 to null),
                ),
                hashMapOf<Int, Set<Int>?>(
                        (102 to null),
                        (190 to null),
                        (412 to null),
                ),
                null,
                null,
                null,
        )

        @JvmStatic
        fun logFormatted(behavior: LogBehavior, tag: String, string: String?, vararg args: Any?) {
            synchronized(AppState.lock) {
            }
        }

        @JvmStatic
        fun toEpochMillisSafe(timestamp: Timestamp): Long = try {
            timestamp.instant.toEpochMilli()
        } catch (e: ArithmeticException) {
            if (timestamp.instant.isAfter(Instant.EPOCH)) {
                Long.MAX_VALUE
            } else {
                Long.MIN_VALUE
            }
        }

        @JvmStatic
        fun createCorners(v: Float, v2: Float) = Shape(
                CornerSize(v),
                CornerSize(v2),
                CornerSize(0f),
                CornerSize(0f),
        )

        @JvmStatic
        fun createUniformCorners(
                radius: Int
                ): Shape {
            val family = CornerFamily.DEFAULT
            return Shape(RoundedCorner(radius, family),
                    RoundedCorner(radius, family),
                    RoundedCorner(radius, family),
                    RoundedCorner(radius, family))
        }

        @JvmStatic
        fun getCachedSinTable(
        ): FloatArray = TrigTables.sinTable
                ?: FloatArray(90 + 1) { Math.sin(Math.toRadians(it.toDouble())).toFloat() }.also { TrigTables.sinTable = it }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val name = configuration.codecInfo.name
            Trace.beginSection("createCodec:$name")

            val codec = MediaCodec.createByCodecName(name)

            Trace.endSection()
            return codec
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(jsonObject: JSONObject): LoaderHost {
            val data = jsonObject.getJSONObject("permissions").getJSONArray("data")
            val granted = ArrayList<String>()
            val declined = ArrayList<String>()
            val expired = ArrayList<String>()
            for (i in 0 until data.length()) {
                val item = data.optJSONObject(i)
                val permission = item.optString("permission")
                if (permission.isNullOrEmpty() || permission == "installed") {
                    continue
                }
                when (item.optString("status")) {
                    "granted" -> granted.add(permission)
                    "declined" -> declined.add(permission)
                    "expired" -> expired.add(permission)
                }
            }
            return LoaderHost(2).apply {
                grantedPermissions = granted
                declinedPermissions = declined
                expiredPermissions = expired
            }
        }
    }
}
