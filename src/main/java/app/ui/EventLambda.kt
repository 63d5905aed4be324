/*
 * One class serves as several one-argument handlers; invoke casts the argument and the captured
 * fArg according to kind, returning true or false for kind 0 and Unit for the other kinds.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

// Shared one-argument handler; kind selects which captured action runs.
internal class EventLambda(
    var fArg: Any?,
    private val kind: Int
) : (Any) -> Any {

    /**
     * Yields kind 2 with a null fArg, so invoking does nothing until fArg, which is mutable, is
     * assigned a filter.
     */
    constructor() : this(null, 2)

    override fun invoke(item: Any): Any = when (kind) {
        0 -> (item as KeyEvent).run {
            // Runs fArg and reports true only for the Enter key; any other key returns false
            // without calling it.
            if (key == Key.Enter) {
                (fArg as () -> Unit)()
                true
            }
            else false
        }
        // Stores the number as a float, so an Int 5 becomes 5.0f.
        1 -> { (fArg as MutableFloatState).floatValue = (item as Number).toFloat() }
        else -> { (fArg as TouchInterceptFilter?)?.disallowIntercept = item as Boolean }
    }
}
