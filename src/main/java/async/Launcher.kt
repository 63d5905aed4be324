/*
 * Gives Java callers a static launch entry point. Every argument, including a null context or
 * start and the mask, goes unchanged to CoroutineHelpers.launch.
 */
package async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** kotlinx.coroutines' launch; the trailing Int is the mask of defaulted arguments. */
object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        coroutines.CoroutineHelpers.launch(scope, context, start, block, mask)
}
