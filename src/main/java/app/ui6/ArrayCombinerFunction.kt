/*
 * A two-argument function whose result depends on variant. Variant 0 casts first to UnitResult and
 * returns SizeSpec(1). Every other variant returns the start and end current values of second,
 * cast to ContentState.
 */
package app.ui6

import app.ui6.ScopeData
import app.ui6.SizeSpec

class ArrayCombinerFunction(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> (first as UnitResult)
            else -> {
                val b = first as ScopeData
                val e = second as ContentState

                return listOf(e.position.start.current(), e.position.end.current())
            }
        }

        return SizeSpec(1)
    }
    companion object {
        val firstInstance = ArrayCombinerFunction(0)
        val secondInstance = ArrayCombinerFunction(1)
    }
}
