package app.shared

import android.content.Context
import app.learn.ui2.ShowErrorTitleSuspend
import app.navigation2.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 2: launches, in [scope], the dialog with the practice's error title (ShowErrorTitleSuspend). */
class ScopedLaunchAction(private val scope: CoroutineScope, private val kind: Int, private val navigator: Any?, private val context: Context) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ShowErrorTitleSuspend(navigator as AppNavigator, context))
    }
}
