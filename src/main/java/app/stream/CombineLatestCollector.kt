/*
 * Combines the latest value of each source flow and passes the array of latest values to a
 * transform once every source has emitted at least once. On its first run it launches one
 * ArrayCollectJob per source, and all of them write indexed values into one channel. It then
 * loops, receiving from that channel. Label 1 resumes after a receive, and labels 2 and 3 resume
 * after the transform. Each loop pass is a round that also drains values already queued without
 * suspending. The coroutine returns when a received result carries no value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.stream

import channels.ReceiveResult
import channels.ReceiveSide
import com.google.android.gms.internal.measurement.S_2
import coroutines.CoroutineHelpers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class CombineLatestCollector(
    completion: Continuation<Any?>?,
    val snapshotProvider: Function0<Array<Any?>?>,
    transform: Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Unit>, Any?>,
    val collector: FlowCollector<Any?>,
    val sources: Array<Flow<Any?>>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Receive side of the channel the jobs write into. It is written back before every suspension
     * because locals do not survive a resume.
     */
    lateinit var channel: ReceiveSide

    /**
     * Number of sources with no value yet. The transform only runs when it is zero.
     */
    var pending = 0
    var label = 0

    /**
     * One entry per source, holding the round in which that source last delivered a value.
     */
    lateinit var flags: ByteArray

    /**
     * Kept within byte range so it compares equal to the byte entries in flags. For example, 127 +
     * 1 becomes -128 after toByte.
     */
    var round: Int = 0

    /**
     * Stored as a SuspendLambda so create can hand it on, and cast back to Function3 before each
     * call.
     */
    val transform: SuspendLambda = transform as SuspendLambda

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = CombineLatestCollector(completion as Continuation<Any?>, snapshotProvider, transform as Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Unit>, Any?>, collector, sources)
        // The scope passed to create is kept in state and read on the first run to launch the
        // jobs.
        job.state = value
        return job
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as CombineLatestCollector).invokeSuspend(Result.success(Unit))

    // Holds the scope until the first run, then the latest values
    var state: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // Sentinel marking slots that have no value yet, so a null emission still counts as a
        // value.
        val unset = FlowSentinels.unset
        var pending: Int
        val channel: ReceiveSide
        val flags: ByteArray
        val current: Array<Any?>
        var received: Any?
        var round: Int
        if (label == 1) {
            round = this.round
            pending = this.pending
            flags = this.flags
            channel = this.channel
            current = state as Array<Any?>
            // Resumed after a receive, so the raw channel result is unwrapped here.
            received = (result.getOrThrow() as ReceiveResult).holder
        } else {
            val previousRound: Int
            if (label != 0) {
                if (label != 2 && label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                previousRound = this.round
                pending = this.pending
                flags = this.flags
                channel = this.channel
                current = state as Array<Any?>
                // Resumed after the transform, so only a failure is of interest here.
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val scope = state as CoroutineScope
                pending = sources.size
                // With no sources there is nothing to combine, so the coroutine finishes without
                // emitting.
                if (pending == 0) {
                    return Unit
                }

                current = arrayOfNulls<Any?>(pending)
                current.fill(unset, 0, pending)

                val resultChannel = S_2.b(pending, 6, null)
                channel = resultChannel
                // Shared countdown handed to every job, and the last job to finish closes the
                // channel.
                val remaining = AtomicInteger(pending)
                for (i in 0..<pending) {
                    CoroutineHelpers.launch(scope, null, null, ArrayCollectJob(sources, i, remaining, resultChannel, null), 3)
                }

                flags = ByteArray(pending)
                previousRound = 0
            }
            // Opens the next round, truncated to a byte to match flags.
            round = (previousRound + 1).toByte().toInt()
            state = current
            this.channel = channel
            this.flags = flags
            this.pending = pending
            this.round = round
            this.label = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
        }

        do {
            // A result without a value ends the coroutine.
            var item = ReceiveResult.valueOrNull(received) as IndexedValue<Any?>? ?: return Unit

            while (true) {
                val index = item.index
                val old = current[index]
                current[index] = item.value
                // Only a source's first value lowers pending, and later values just overwrite its
                // slot.
                if (old === unset) {
                    pending--
                }

                // A source that already emitted in this round waits for the next one
                if (flags[index].toInt() == round) {
                    // The newer value is already in the slot, so a repeat from one source within a
                    // round replaces the earlier value and ends the batch.
                    break
                }

                flags[index] = round.toByte()
                // Drains values already queued without suspending, and an empty poll ends the
                // batch.
                item = ReceiveResult.valueOrNull(channel.pollResult()) as IndexedValue<Any?>? ?: break
            }

            // With two sources, the first value from source 0 leaves pending at 1 and nothing is
            // emitted. Once source 1 emits, pending reaches 0 and every later round calls the
            // transform.
            if (pending == 0) {
                val s = snapshotProvider.invoke()
                val transform = this.transform as Function3<FlowCollector<Any?>, Array<Any?>, Continuation<Unit>, Any?>
                val collector = this.collector
                // A null provider result passes the live array itself. Otherwise the values are
                // copied into the provided array and that copy is passed.
                if (s == null) {
                    state = current
                    this.channel = channel
                    this.flags = flags
                    this.pending = pending
                    this.round = round
                    // All locals are written back before the call so a resume at label 2 or 3
                    // restores them. Both labels resume the same way.
                    this.label = 2
                    if (transform.invoke(collector, current, this) === suspended) {
                        return suspended
                    }
                } else {
                    current.copyInto(s)
                    state = current
                    this.channel = channel
                    this.flags = flags
                    this.pending = pending
                    this.round = round
                    this.label = 3
                    if (transform.invoke(collector, s, this) === suspended) {
                        return suspended
                    }
                }
            }

            // Each round increments the counter, so a source that ended the previous batch is
            // accepted again.
            round = (round + 1).toByte().toInt()
            state = current
            this.channel = channel
            this.flags = flags
            this.pending = pending
            this.round = round
            this.label = 1
            received = channel.receiveResult(this)
        } while (received !== suspended)

        return suspended
    }
}
