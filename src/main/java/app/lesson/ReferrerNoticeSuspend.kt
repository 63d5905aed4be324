/*
 * Run as a coroutine body, it loads the referrerNotInstalled string from context and passes it,
 * with null, to the given block.
 */
package app.lesson

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ReferrerNoticeSuspend(private val block: suspend (String, Any?) -> Unit, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val string = this.context.getString(PracticeScreen.referrerNotInstalled)
        this.block.invoke(string, null)
    }
}
