/*
 * Collects one source flow from an array into a channel that all the jobs share, and runs as a
 * coroutine state machine: label 0 starts the collection and label 1 resumes after it suspended.
 * Each job sends items through a TeacherEntity collector built from the channel and the job's own
 * index. All jobs share one AtomicInteger that counts the sources still running. A job decrements
 * it exactly once, whether it ends normally or with an exception, and the job that brings it to
 * zero closes the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.stream

import channels.ResultChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The index picks which element of sources this job collects, and remaining must start at the
 * number of jobs launched over the same channel.
 */
class ArrayCollectJob(val sources: Array<Flow<Any?>>, val index: Int, val remaining: AtomicInteger, val channel: ResultChannel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ArrayCollectJob(sources, index, remaining, channel, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as ArrayCollectJob).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val remaining = this.remaining
        val channel = this.channel
        if (label != 0) {
            if (label != 1) {
                // Resuming in any state other than 1 means the coroutine was resumed before being
                // started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // Rethrows a failure that the suspended collection delivered on resume, so the
                // catch still counts this job as finished.
                result.getOrThrow()
            } catch (e: Throwable) {
                // The last finished source closes the shared channel
                if (remaining.decrementAndGet() == 0) {
                    channel.close(null)
                }
                throw e
            }
        } else {
            result.getOrThrow()
            try {
                val source = sources[index]
                val collector = TeacherEntity(channel, index)
                // The label is set before collect so that a collection which suspends resumes into
                // the label-1 branch.
                this.label = 1
                if (source.collect(collector, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                if (remaining.decrementAndGet() == 0) {
                    channel.close(null)
                }
                throw e
            }
        }
        // Reached when collect returns without suspending or when a resumed collect succeeded, and
        // the catch blocks cover the failing paths, so each job counts down once.
        if (remaining.decrementAndGet() == 0) {
            channel.close(null)
        }

        return Unit
    }
}
