/*
 * Static helpers over kotlinx flows, plus MutableStateCell: an atomic holder that stores null as
 * FlowMerge.NULL, so the reference itself is never null.
 */
package flowutil

import flowinternal.FlowMerge
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform as transformFlow

/** kotlinx.coroutines.flow operators: distinctUntilChanged, transform, and a state cell. */
object FlowCollect {
    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T, R> transform(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = flow.transformFlow(transform)

    @JvmStatic
    fun stateCell(initial: Any?): MutableStateCell = MutableStateCell(initial)
}

/** A value swapped atomically; null is held as FlowMerge.NULL. */
class MutableStateCell(initial: Any?) {
    private val ref = AtomicReference(initial ?: FlowMerge.NULL)

    /**
     * takeIf compares by identity, so only the NULL sentinel is read back as null.
     */
    fun getValue(): Any? = ref.get().takeIf { it !== FlowMerge.NULL }

    /**
     * The parameters are non-null, so a null state must be expected or written as FlowMerge.NULL.
     */
    fun compareAndSet(expect: Any, update: Any): Boolean {
        val current = ref.get()
        // expect is first compared by equals, then the exact object just read is swapped. So an
        // equal but distinct expect still succeeds if no other thread changed the reference in
        // between.
        return current == expect && ref.compareAndSet(current, update)
    }
}
