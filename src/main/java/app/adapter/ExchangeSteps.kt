package app.adapter

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.AsyncFunction
import app.media.track.FutureUtils
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import okhttp3.internal.http2.StreamResetException
import androidx.camera.core.impl.utils.futures.FutureChain

/** Runs [step] on the result of [input] once it is done, on [executor]. */
fun FutureUtils.chain(input: FutureChain<Any?>, step: AsyncFunction<Any?, Any?>, executor: Executor): FutureChain<Any?> =
    input.transformAsync(step, executor)

/** The future of the surface, done once the surface is ready. */
fun DeferrableSurface.surfaceFuture(): ListenableFuture<android.view.Surface> = surface

/**
 * The stream's error code as the code compares it: the code's position in OkHttp's `ErrorCode`
 * plus one (8 for a refused stream, 9 for a cancelled one).
 */
val StreamResetException.b: Int
    get() = errorCode.ordinal + 1
