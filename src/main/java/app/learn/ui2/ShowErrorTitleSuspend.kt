/*
 * Coroutine body that loads the practice-data error string from resources and shows it as a dialog
 * through the navigator, passing null as the second argument.
 */
package app.learn.ui2

import android.content.Context
import app.navigation2.AppNavigator
import app.strings.R
import kotlinx.coroutines.CoroutineScope

class ShowErrorTitleSuspend(
    private val presenter: AppNavigator,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val string = context.getString(R.string.core_data_practice_title_error)
        presenter.showDialog(string, null)
    }
}
