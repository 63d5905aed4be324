/*
 * Holds the string resource ids that the practice screen reads through this object, and composes
 * the screen as a transparent Scaffold. The three scroll state holders are remembered here, above
 * both slots. As a result, the bottom bar and the content receive the very same instances, and a
 * change made through one is seen by the other on recomposition.
 */
package app.lesson

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lesson.bottom.ButtonState
import app.strings.AppStrings
import app.viewmodel.QuestionViewModel

object PracticeScreen {
    val back:Int = AppStrings.core_data_ui_back

    val btnFinish:Int = AppStrings.core_data_practice_btn_main_finish

    val btnCheck:Int = AppStrings.core_data_practice_btn_main_check

    val btnNext:Int = AppStrings.core_data_practice_btn_main_next

    val btnPrev:Int = AppStrings.core_data_practice_btn_main_prev

    val configLoading:Int = AppStrings.core_data_settings_feature_config_loading

    val infoAdmin:Int = AppStrings.core_data_settings_info_admin

    val referenceInstall:Int = AppStrings.core_data_practice_reference_install

    val referenceNote:Int = AppStrings.core_data_practice_reference_note

    val referenceOpen:Int = AppStrings.core_data_practice_reference_open

    val referrerNotInstalled:Int = AppStrings.core_data_referrer_not_installed

    val submitQuestion:Int = AppStrings.core_data_practice_submit_question

    val testLeftTime:Int = AppStrings.core_data_test_left_time

    val titleError:Int = AppStrings.core_data_practice_title_error

    val titleErrorClose:Int = AppStrings.core_data_practice_title_error_close

    val titleMail:Int = AppStrings.core_data_practice_title_mail

    val titleTest:Int = AppStrings.core_data_practice_title_test

    val titleTestQuestion:Int = AppStrings.core_data_practice_title_test_question
    /**
     * This alias resolves to the same resource id as titleTestQuestion, so changing that id
     * changes both.
     */
    val titleTestQuestionRef:Int = titleTestQuestion

    @Composable
    fun showPracticeScreen(modifier: Modifier, callbacks: QuestionViewModel, uiState: UiState, btnState: ButtonState, statistic: Array<Float>) {
        val snackbarHostState = remember { SnackbarHostState() }
        // Both timestamps start at 0 and the end flag starts at false. remember keeps them across
        // recompositions; without it, each recomposition would hand fresh holders to the two
        // slots.
        val scrollToPrevPage = remember { mutableLongStateOf(0L) }
        val scrollToNextPage = remember { mutableLongStateOf(0L) }
        val scrollToEndPage = remember { mutableStateOf(false) }
        Scaffold(
            modifier = modifier,
            bottomBar = { PracticeBottomBar(callbacks, uiState, statistic, btnState, scrollToNextPage, scrollToPrevPage, scrollToEndPage) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { innerPadding ->
            PracticeScreenContent(uiState, callbacks, scrollToPrevPage, scrollToNextPage, scrollToEndPage)(innerPadding)
        }
    }
}
