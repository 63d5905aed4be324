/*
 * Lets code that holds a Composer call collectAsState directly.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** collectAsState of a state flow, as composer-level code calls it. */
@Suppress("UNCHECKED_CAST")
fun collectValue(flow: StateFlow<*>, composer: Composer): State<Any?> {
    // Wrapping the call in a composable lambda gives it the (Composer, Int) form that is invoked
    // below.
    val collect: @Composable () -> State<Any?> = { (flow as StateFlow<Any?>).collectAsState() }
    return (collect as (Composer, Int) -> State<Any?>)(composer, 0)
}
