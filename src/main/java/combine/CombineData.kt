package combine

import androidx.compose.runtime.State

/**
 * What a flag-driven check of androidx.ui.material.StateFlowCollector (kind 2) tests: the current
 * input and the selected value, handed to the predicate together.
 */
class CombineData(val input: CombineInput, val selection: State<Any?>)

/** Gives the current input. */
fun interface CombineInput {
    fun current(): Any?
}
