/*
 * Reacts to a protection result once it has been current for a second. Danger and warning are
 * reported and open the protection dialog. Errors are only reported, and OK or no result does
 * nothing.
 */
package com.fenrorio.itheory

import analytics.AppContext
import androidx.compose.runtime.State
import app.main.AppNavigator
import com.fenrorio.itheory.core.ui.util.DialogsType
import dialogs.navigateToDialog
import kotlinx.coroutines.delay
import logging.AppLog
import mapper.LocalQuestionMapper
import app.model.ProtectionResult
import app.model.ProtectionResultType

class ProtectionStatusCollector(
    private val context: AppContext,
    private val userState: AppNavigator,
    private val protectionResult2: State<ProtectionResult?>
) {
    suspend fun run() {
        // The content's effect restarts this when the result changes, so a newer value within this
        // second cancels the wait.
        delay(1000)
        val lock = protectionResult2.value?.protectionResultType
        if (lock != null) {
            AppLog.log("Protection result: " + protectionResult2.value)
            when (lock) {
                ProtectionResultType.DANGER,
                ProtectionResultType.WARNING -> {
                    LocalQuestionMapper.reportProtectionResult(context, lock)
                    navigateToDialog(userState.navController, DialogsType.PROTECTION, null, null)
                }

                ProtectionResultType.ERROR -> {
                    LocalQuestionMapper.reportProtectionResult(context, lock)
                }

                ProtectionResultType.OK -> {}
            }
        }
    }

}
