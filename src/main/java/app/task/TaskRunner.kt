/*
 * Runs one of three jobs on the thread that executes it, chosen by taskKind: 0 releases an
 * AudioTrack, 1 answers a tracing broadcast, and any other value fetches a public key over HTTP.
 * run casts the five untyped constructor slots to the types the chosen job needs, so a caller must
 * fill them to match taskKind or get a ClassCastException. Each job does its cleanup in a finally
 * block, so whoever waits on it is released even when the work throws.
 */
package app.task

import app.media.track.ServiceContext
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import androidx.tracing.perfetto.TracingReceiver
import app.adapter.ResourceHandle
import app.callback.CallbackTask
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.keys.KeyFetcher
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class TaskRunner(
    val input: Any?,
    val callback: Any?,
    val key: Any?,
    val lock: Any?,
    val signal: Any?,
    val taskKind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskKind) {
            0 -> releaseAudioTrack(input as AudioTrack,
            callback as ServiceContext?,
            key as Handler,
            lock as AudioArgument,
            signal as ResourceHandle)
            1 -> handleTracingIntent(
                input as Intent,
                signal as BroadcastReceiver.PendingResult,
                lock as Context,
                key as String?
            )
            else -> fetchPublicKey(
                input as URL,
                callback as Ref.ObjectRef<String>,
                key as String,
                lock as ReentrantLock,
                signal as Condition
            )
        }
    }

    private fun releaseAudioTrack(
        audioTrack: AudioTrack,
        deviceManager: ServiceContext?,
        deviceHandler: Handler,
        audioArgument: AudioArgument,
        releaseHandle: ResourceHandle
    ) {
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            // The callback is posted only when a ServiceContext is given and the handler's looper
            // thread is still alive, since a dead looper would not deliver it.
            if (deviceManager != null && deviceHandler.looper.thread.isAlive) {
                deviceHandler.post(CallbackTask(deviceManager, 2, audioArgument))
            }
            releaseHandle.markDone()
            // The shared count changes under AudioSession.releaseLock; the release that brings it
            // to zero shuts the shared executor down and clears the field.
            synchronized(AudioSession.releaseLock) {
                AudioSession.activeCount--
                if (AudioSession.activeCount == 0) {
                    AudioSession.executor!!.shutdown()
                    AudioSession.executor = null
                }
            }
        }

    }

    private fun handleTracingIntent(intent: Intent,
        pendingResult: BroadcastReceiver.PendingResult,
        context: Context,
        path: String?
    ) {
        try {
            // The intent action chooses which TracingReceiver call builds the output; an unknown
            // action throws IllegalStateException, and finish still runs.
            val output =
                when (intent.action) {
                    "androidx.tracing.perfetto.action.ENABLE_TRACING" ->
                        TracingReceiver.c(context, path)
                    "androidx.tracing.perfetto.action.ENABLE_TRACING_COLD_START" -> {
                        // The persistent extra is read with parseBoolean, so a missing value or
                        // any text other than true gives false.
                        TracingReceiver.b(
                            context, path, java.lang.Boolean.parseBoolean(
                                intent.extras?.getString("persistent")
                            )
                        )
                    }
                    "androidx.tracing.perfetto.action.DISABLE_TRACING_COLD_START" -> {
                        TracingReceiver.a(context)
                    }
                    else -> throw IllegalStateException()
                }
            pendingResult.setResult(output.resultCode, TracingReceiver.d(output), null)
        } finally {
            // finish is required for this asynchronous broadcast result to be delivered, so it
            // runs even after an error.
            pendingResult.finish()
        }
    }

    private fun fetchPublicKey(
        url: URL,
        keyRef: Ref.ObjectRef<String>,
        keyName: String,
        reentrantLock: ReentrantLock,
        condition: Condition
    ) {
        val connection = (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection)

        try {
            try {
                val responseText = connection.inputStream.bufferedReader().readText()
                connection.inputStream.close()

                keyRef.element = JSONObject(responseText).optString(keyName)

            } catch (e: Exception) {
                // Any failure is only logged, so keyRef keeps whatever value it held before.
                Log.d(KeyFetcher::class.java.name, e.message ?: "Error getting public key")
            }
        } finally {
            connection.disconnect()
            // The condition is signalled while holding its lock, as Condition requires, so a
            // thread waiting for the key wakes whether or not the fetch succeeded.
            reentrantLock.withLock {
                condition.signal()
            }
        }
    }

}
