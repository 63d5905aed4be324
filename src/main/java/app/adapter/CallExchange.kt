/*
 * Adapts one object to three jobs, picked by the constructor, and stores each job's collaborators
 * in the same generic fields. In the HTTP form it drives a single request and response through a
 * codec: it opens the request body sink, reads the response headers and opens the response body.
 * Any IOException on those paths is recorded through trackFailure before it is rethrown, and
 * finishCall hands the outcome to the call. In the clock form the flag routes the PlaybackClock
 * queries to a FallbackClock. In the camera form the object backs a future that StartCallback
 * completes when a repeating request starts.
 */
package app.adapter

import app.ui2.BackgroundExecutors

import app.achievements.ResolverFutures

import app.db.tasks.FallbackClock

import app.codec.ResponseCodec
import app.futures.CombinedFuture
import app.media.track.FutureUtils
import app.futures.ImmediateFutures
import app.http.HttpResponse
import app.http.ResponseBuilder
import app.io.BufferedStreams
import app.net.ConnectionFinder
import app.net.HttpCall
import app.net.HttpConnection
import app.net.RequestBodySink
import app.net.ResponseBodySource
import app.playback.ClockListener
import app.playback.PlaybackClock

import android.hardware.camera2.CameraDevice

import java.io.IOException
import java.util.ArrayList

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import okhttp3.internal.http.RealResponseBody
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.utils.futures.FutureChain
import okhttp3.Request
import androidx.media3.common.util.Clock
import androidx.media3.common.PlaybackParameters
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat

class CallExchange : PlaybackClock {
    /**
     * Set by trackFailure once an I/O failure has been recorded; nothing here resets it.
     */
    @JvmField
    var hasFailure = false

    /**
     * Depends on the constructor: the HttpCall in the HTTP form, a FallbackClock in the clock
     * form, and a bare Any in the camera form.
     */
    @JvmField
    val primary: Any

    /**
     * The codec's connection in the HTTP form, a StartCallback in the camera form, and null in the
     * clock form, which makes trailers and sendHeaders use the FallbackClock directly.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * In the HTTP form this holds the duplex argument of openRequestBody. It is true in the clock
     * form, and in the camera form it is true only when CaptureSessionStuckQuirk is present.
     */
    @JvmField
    var flag = false

    /**
     * The ConnectionFinder in the HTTP form, the ClockListener in the clock form, and the
     * start-wait future in the camera form.
     */
    @JvmField
    val secondary: Any?

    @JvmField
    var attachment: Any? = null

    /**
     * HTTP form: flag stays false until openRequestBody sets it, and the delegate is taken from
     * the codec's connection at construction time.
     */
    constructor(call: HttpCall, trackingListener: ConnectionFinder, codec: ResponseCodec) {
        primary = call
        secondary = trackingListener
        attachment = codec
        delegate = codec.connection()
    }

    override fun getResponseSize(): Long {
        // A set flag reads the position from the FallbackClock in primary; otherwise the
        // delegate's value is returned.
        return if (this.flag) (this.primary as FallbackClock).position() else (this.delegate as PlaybackClock).getResponseSize()
    }

    override fun isPending(): Boolean {
        // A set flag always answers false without consulting the delegate.
        return if (this.flag) false else (this.delegate as PlaybackClock).isPending()
    }

    override fun trailers(): PlaybackParameters? {
        // Prefers the delegate's trailers; with no delegate it returns the settings that
        // sendHeaders last stored on the FallbackClock.
        val current = delegate as PlaybackClock?
        return if (current != null) current.trailers() else (primary as FallbackClock).settings as PlaybackParameters?
    }

    /**
     * The sink is sized from the body's declared content length and wrapped so it reports back to
     * this exchange; a request without a body throws at the !! check.
     */
    fun openRequestBody(request: Request, duplex: Boolean): RequestBodySink {
        this.flag = duplex
        val body = request.body!!
        val contentLength = body.contentLength()
        val sink = (attachment as ResponseCodec).createBodySink(request, contentLength)
        return RequestBodySink(this, sink, contentLength)
    }

    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        try {
            val result: ResponseBuilder? = (attachment as ResponseCodec).readHeaders(expectContinue)
            // Only a non-null builder is linked back to this exchange; a failed read is recorded
            // and then rethrown, so callers still see the IOException.
            if (result != null) {
                result.exchange = this
            }
            return result
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * The delegate receives the parameters first, and the FallbackClock then stores what the
     * delegate reports back through trailers; without a delegate the input is stored unchanged.
     */
    override fun sendHeaders(requestHeaders: PlaybackParameters?) {
        var headerBlock = requestHeaders
        val current = delegate as PlaybackClock?
        if (current != null) {
            current.sendHeaders(headerBlock)
            headerBlock = (delegate as PlaybackClock).trailers()
        }
        (primary as FallbackClock).setSettings(headerBlock)
    }

    fun openResponseBody(response: HttpResponse): RealResponseBody {
        val codec = this.attachment as ResponseCodec
        try {
            val contentType = HttpResponse.headerOf("Content-Type", response)
            val length = codec.contentLength(response)
            val source = codec.openBodySource(response)
            // The codec source is wrapped so reads report to this exchange and is then buffered;
            // the content type and length come from the response header and the codec.
            val bodySource = ResponseBodySource(this, source, length)
            return RealResponseBody(contentType, length, BufferedStreams.buffer(bodySource))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(e: IOException) {
        hasFailure = true
        (secondary as ConnectionFinder).trackFailure(e)
        val connection: HttpConnection = (attachment as ResponseCodec).connection()
        val call = primary as HttpCall
        // The counters are changed while holding the connection's monitor, so exchanges that share
        // the connection update them one at a time.
        synchronized(connection) {
            if (e is StreamResetException) {
                val errorCode: Int = e.b
                // With code 8, the first refusal only increments refusedStreamCount; the second
                // one (count 2) marks the connection unusable. Code 9 on a canceled call leaves
                // the connection untouched, and any other code marks it unusable.
                if (errorCode == 8) {
                    connection.refusedStreamCount++
                    if (connection.refusedStreamCount > 1) {
                        connection.unusable = true
                        connection.failureCount++
                    }
                } else if (errorCode != 9 || !call.canceled) {
                    connection.unusable = true
                    connection.failureCount++
                }
            } else if (connection.multiplexed == null || e is ConnectionShutdownException) {
                connection.unusable = true
                if (connection.successCount == 0) {
                    HttpConnection.recordFailure(call.client, connection.route, e)
                    connection.failureCount++
                }
            }
        }
    }

    fun finishCall(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        // The error is recorded before the call decides completion, and the call's result,
        // possibly a different IOException, is returned as is.
        if (e != null) {
            trackFailure(e)
        }
        val call = primary as HttpCall
        return call.onMessageDone(this, requestDone, responseDone, e)
    }

    /**
     * Clock form: delegate stays null and flag is true, so every PlaybackClock method here goes
     * through the FallbackClock built from timeSource.
     */
    constructor(listener: ClockListener?, timeSource: Clock?) {
        secondary = listener
        primary = FallbackClock(timeSource)
        flag = true
    }

    constructor(quirks: Quirks) {
        primary = Any()
        delegate = StartCallback(this, 0)
        flag = quirks.contains(CaptureSessionStuckQuirk::class.java)
        // With the quirk, secondary is a future whose completer DispatchWrapper kind 0 stores in
        // attachment; StartCallback completes it. Without the quirk it is the already-completed
        // empty future.
        secondary = if (flag) ResolverFutures.from(
            DispatchWrapper(this, 0)
        ) else ImmediateFutures.EMPTY
    }

    companion object {
        /**
         * Waits for the surface future of every DeferrableSurface in outputConfigs, combined on
         * the direct executor. It then chains SessionOpenFunction onto the combined result, so the
         * session opens only after the surfaces resolve.
         */
        @JvmStatic
        fun createSessionFuture(
            device: CameraDevice?,
            executor: SessionConfigurationCompat?,
            sessionState: List<*>?,
            outputConfigs: ArrayList<*>,
            observerFactory: Any?
        ): FutureChain<Any?> {
            val deferredOutputs = ArrayList<Any?>()
            for (config in outputConfigs) {
                deferredOutputs.add((config as DeferrableSurface).surfaceFuture())
            }
            val outputsFuture: FutureChain<Any?> =
                FutureChain<Any?>.from(CombinedFuture(ArrayList<Any?>(deferredOutputs), false, BackgroundExecutors.direct()))
            val sessionFuture =
                SessionOpenFunction(observerFactory, device, executor, sessionState)
            val callbackExecutor = BackgroundExecutors.direct()
            return FutureUtils.chain(outputsFuture, sessionFuture, callbackExecutor)
        }
    }
}

/**
 * The capture callback of a wait for a repeating request to start: the first started capture, or
 * an aborted sequence, completes the wait through the completer the exchange holds.
 */
class StartCallback(private val exchange: CallExchange, private val kind: Int) :
    android.hardware.camera2.CameraCaptureSession.CaptureCallback() {

    /**
     * The first started capture ends the wait.
     */
    override fun onCaptureStarted(
        session: android.hardware.camera2.CameraCaptureSession,
        request: android.hardware.camera2.CaptureRequest,
        timestamp: Long,
        frameNumber: Long
    ) {
        complete()
    }

    /**
     * An aborted sequence also ends the wait, so the waiter is not left hanging.
     */
    override fun onCaptureSequenceAborted(session: android.hardware.camera2.CameraCaptureSession, sequenceId: Int) {
        complete()
    }

    @Suppress("UNCHECKED_CAST")
    private fun complete() {
        val completer = exchange.attachment as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>?
        if (completer != null) {
            completer.set(null)
            // Clearing the completer after set makes later callbacks no-ops, so only the first
            // event completes the future.
            exchange.attachment = null
        }
    }
}
