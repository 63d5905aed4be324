/*
 * Supplies the composable content for the app's dialogs as enum constants, each of which is drawn
 * by calling it like a function through the abstract invoke operator declared at the end. Most
 * constants form title and body pairs. Title entries draw a headline, sometimes after an icon in a
 * centered row. Body entries draw an optional divider and a vertically scrolling column of text,
 * then call DialogLogger with a fixed name and null. The practice help body builds its sample
 * answers once with remember and renders them through QuizScreen with enabled set to false.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.icons.AppIcons
import app.learn.cards.Dimens
import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerName
import app.model.AnswerPair
import app.model.AnswerState
import app.practice.PracticeAnswers
import app.questions.QuizScreen
import app.strings.AppStrings
import app.ui2.SubtitleText
import java.util.Locale

enum class DialogContent {
    APP_UPDATE_TITLE {
        @Composable
        override fun invoke() {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon's content description and the headline use the same string resource, so
                // screen readers announce the title text for the icon as well.
                Icon(imageVector = AppIcons.Update, contentDescription = stringResource(AppStrings.core_data_appupdate_title))
                Text(
                    text = stringResource(AppStrings.core_data_appupdate_title),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(start = Dimens.paddingMedium)
                )
            }
        }
    },
    APP_UPDATE_DESC {
        @Composable
        override fun invoke() {
            HorizontalDivider()
            // Scrolling keeps long update text reachable inside a dialog of limited height, while
            // horizontal centering applies only to children narrower than the column.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(AppStrings.core_data_appupdate_desc),
                    modifier = Modifier.padding(top = Dimens.paddingLarge, bottom = Dimens.paddingMedium),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // DialogLogger runs after the content each time this body composes, so recompositions
            // repeat the call; every body entry passes null as the second argument.
            DialogLogger("AppUpdate Dialog", null)
        }

    },
    CONTEST_TITLE {
        @Composable
        override fun invoke() {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = AppIcons.Contest, contentDescription = stringResource(AppStrings.core_data_contest_title))
                Text(
                    text = stringResource(AppStrings.core_data_contest_title),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(start = Dimens.paddingMedium)
                )
            }
        }
    },
    CONTEST_MAIL_HINT {
        @Composable
        override fun invoke() {
            // Unlike the title entries, this hint uses the default text style and no padding.
            Text(
                text = stringResource(AppStrings.core_data_contest_mail_hint),
            )
        }
    },
    DELETE_TEST_TITLE {
        @Composable
        override fun invoke() {
            // Start padding is kept even though there is no icon before the text, matching the
            // offset used by the icon rows.
            Text(
                text = stringResource(AppStrings.core_data_test_dialog_delete_title),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(start = Dimens.paddingMedium)
            )
        }
    },
    DELETE_TEST_DIALOG {
        @Composable
        override fun invoke() {
            HorizontalDivider()
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                SubtitleText(text = stringResource(AppStrings.core_data_test_dialog_delete_subtitle))
                Text(text = stringResource(AppStrings.core_data_test_dialog_delete_msg))
            }
            DialogLogger("Delete Test Dialog", null)
        }

    },
    NOT_CONNECTED_TITLE {
        @Composable
        override fun invoke() {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The error tint marks this title as a failure state, the same as the lock icon in
                // the license error title.
                Icon(
                    imageVector = AppIcons.WifiOff,
                    contentDescription = stringResource(AppStrings.core_data_license_error_title),
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = stringResource(AppStrings.core_data_not_connected_title),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(start = Dimens.paddingMedium)
                )
            }
        }
    },
    NO_CONNECTION_DIALOG {
        @Composable
        override fun invoke() {
            // Unlike the other message bodies, this one draws no divider above the column.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                SubtitleText(text = stringResource(AppStrings.core_data_not_connected))
                Text(text = stringResource(AppStrings.core_data_not_connected_msg))
            }
            DialogLogger("No Connection Dialog", null)
        }
    },
    PRACTICE_HELP_TITLE {
        @Composable
        override fun invoke() {
            Text(
                text = stringResource(AppStrings.core_data_dialog_practice_help_title),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(start = Dimens.paddingMedium)
            )
        }
    },
    PRACTICE_HELP_DIALOG {
        @Composable
        override fun invoke() {
            HorizontalDivider()
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                val context = LocalContext.current
                // Sample answers showing every combination of correct/incorrect and selected/not selected
                val answerState = remember {
                    // mapOf keeps insertion order, which fixes each sample's index: 0 is incorrect
                    // not selected, 1 is correct selected, 2 is correct not selected and 3 is
                    // incorrect selected.
                    val values = mapOf(
                        "incorrect not selected" to AppStrings.core_data_dialog_practice_help_incorrect_notselected,
                        "correct selected" to AppStrings.core_data_dialog_practice_help_correct_selected,
                        "correct not selected" to AppStrings.core_data_dialog_practice_help_correct_notselected,
                        "incorrect selected" to AppStrings.core_data_dialog_practice_help_incorrect_selected
                    )

                    // The second argument is true only for odd indexes, so entries 1 and 3 (the
                    // two selected samples) get true and entries 0 and 2 get false.
                    val correctIndexes = values.toList().mapIndexed { index, pair -> AnswerPair(pair.first, index % 2 != 0, null) }
                    // Each Answer uses the map key as both its first and third argument, and gets
                    // 1 as its fourth for indexes 0 and 1 and 0 for indexes 2 and 3.
                    val checked = values.toList().mapIndexed { index, it ->
                        AnswerHl(
                            answer = Answer(it.first, null, it.first, if (index < 2) 1 else 0, null, null),
                            names = listOf(
                                AnswerName(
                                    "correct not selected",
                                    Locale.getDefault().language,
                                    context.getString(it.second)
                                )
                            )
                        )
                    }

                    // The bundled lists are read back below as checked and correctness and passed
                    // to QuizScreen.
                    PracticeAnswers(checked, correctIndexes)
                }
                Text(text = stringResource(AppStrings.core_data_dialog_practice_help_msg), modifier = Modifier.padding(top = Dimens.paddingLarge, bottom = Dimens.paddingLarge))

                // The four samples are drawn by the real quiz renderer with enabled set to false
                // and a fixed AnswerState.INCORRECT. As a result, the help shows the same visuals
                // the practice screen uses.
                QuizScreen(answerState.checked, answerState.correctness, AnswerState.INCORRECT, enabled = false)
            }
            DialogLogger("Practice Help Dialog", null)
        }


    },
    LICENSE_ERROR_TITLE {
        @Composable
        override fun invoke() {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Same row pattern as the other icon titles, but with a lock icon tinted in the
                // theme's error color.
                Icon(
                    imageVector = AppIcons.Lock,
                    contentDescription = stringResource(AppStrings.core_data_license_error_title),
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = stringResource(AppStrings.core_data_license_error_title),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(start = Dimens.paddingMedium)
                )
            }
        }
    },
    PROTECTION_DIALOG {
        @Composable
        override fun invoke() {
            // No divider precedes this column, matching the no-connection body.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                SubtitleText(text = stringResource(AppStrings.core_data_license_error_subtitle))
                Text(text = stringResource(AppStrings.core_data_license_error_msg))
            }
            DialogLogger("Protection Dialog", null)
        }

    },
    RATING_DIALOG_TITLE {
        @Composable
        override fun invoke() {
            // The rating dialog provides only this title here. Its body text is not among the
            // constants.
            Text(
                text = stringResource(AppStrings.core_data_rating_dialog_title),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(start = Dimens.paddingMedium)
            )
        }

    },
    ADMIN_ACCESS_INFO {
        @Composable
        override fun invoke() {
            // Plain body text with the default style and no scroll container, so very long
            // translations are not scrollable.
            Text(text = stringResource(AppStrings.core_data_settings_info_admin_access))
        }
    },
    THEME_TITLE {
        @Composable
        override fun invoke() {
            // Uses titleLarge with no start padding, a smaller style than the headlineMedium used
            // by the other titles.
            Text(
                text = stringResource(AppStrings.core_data_settings_title_theme),
                style = MaterialTheme.typography.titleLarge
            )
        }
    },
    TIME_UP_TITLE {
        @Composable
        override fun invoke() {
            Text(
                text = stringResource(AppStrings.core_data_test_dialog_timeup_title),
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.padding(start = Dimens.paddingMedium)
            )
        }
    },
    TIME_UP_DIALOG {
        @Composable
        override fun invoke() {
            // The divider sits outside the scroll column, so it stays fixed while the subtitle and
            // message scroll.
            HorizontalDivider()
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                SubtitleText(text = stringResource(AppStrings.core_data_test_dialog_timeup_subtitle))
                Text(text = stringResource(AppStrings.core_data_test_dialog_timeup_msg))
            }
            // The logger name identifies the time-up body and is passed with null like the other
            // body entries.
            DialogLogger("Test Time Up Dialog", null)
        }
    };

    /**
     * Declaring invoke as an operator lets callers write DialogContent.X() instead of
     * DialogContent.X.invoke(), and the abstract modifier forces every constant to supply its own
     * body.
     */
    @Composable
    abstract operator fun invoke()
}
