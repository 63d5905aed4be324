/*
 * Names the runtime's state and composition-local types by short aliases, and gives the primitive
 * state holders e as reader and f as writer. The float, int and long states hold unboxed values,
 * so e and f avoid boxing. setValue writes through MutableState.value, so the write is recorded in
 * the current snapshot and readers are invalidated as with any state write.
 */
@file:Suppress("NOTHING_TO_INLINE")

package L0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State

// Runtime types under their shrunk names.
typealias f0_2<T> = MutableState<T>
typealias i0_2 = MutableFloatState
typealias j0_2 = MutableIntState
typealias k0_2 = MutableLongState
typealias Z0_2<T> = State<T>
internal typealias q0_2 = PersistentCompositionLocalMap
typealias a1_2 = CompositionLocal<*>
internal typealias B_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

inline fun MutableFloatState.e(): Float = floatValue
inline fun MutableFloatState.f(value: Float) { floatValue = value }
inline fun MutableIntState.e(): Int = intValue
inline fun MutableIntState.f(value: Int) { intValue = value }
inline fun MutableLongState.e(): Long = longValue
inline fun MutableLongState.f(value: Long) { longValue = value }

/** Composer.Empty: the value of a slot that holds nothing yet. */
object l_2 {
    /**
     * Compare with identity: a slot that is this object has never been written.
     */
    @JvmField
    val a: Any = Composer.Empty
}

/** MutableState's setter, as Java-style callers name it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
