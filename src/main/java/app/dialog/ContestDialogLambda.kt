/*
 * Builds the two parts of the contest dialog: a scrollable body where the user types a mail
 * address, and a row of buttons that returns the result. The mail text is hoisted:
 * ContestDialogText shows `mail` and reports edits through onMailChange, while
 * ContestDialogButtons reads the same `mail` when send is pressed. The caller must therefore hold
 * that state and pass it to both. Cancel reports null, and send reports the current text exactly
 * as typed, even when it is empty.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.designsystem.AppButton
import app.designsystem.AppTextButton
import app.learn.cards.Dimens
import app.strings.AppStrings
import app.tree.AppLogger

/**
 * Button row of the contest dialog: cancel reports `null`, send reports the entered [mail].
 */
@Composable
fun ContestDialogButtons(
    onResult: (String?) -> Unit,
    mail: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Cancel reports null rather than an empty string, so the caller can tell a dismissal
        // apart from sending an empty address.
        AppTextButton(
            onClick = { onResult(null) },
            colors = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        ) {
            Text(text = stringResource(AppStrings.core_ui_dialog_btn_cancel))
        }
        Spacer(modifier = Modifier.width(Dimens.spacingLarge))
        // Send passes the text unchanged, so any check of the address has to happen inside
        // onResult.
        AppButton(
            onClick = { onResult(mail) },
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
            ),
        ) {
            Text(text = stringResource(AppStrings.ui_shared_contest_btn_send))
        }
    }
}

/**
 * Body of the contest dialog with the description and the mail input.
 */
@Composable
fun ContestDialogText(
    mail: String,
    onMailChange: (String) -> Unit,
) {
    // The divider sits above and outside the scrolling column, so it stays fixed while the text
    // scrolls.
    HorizontalDivider()
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(AppStrings.core_data_contest_desc),
            modifier = Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.spacingSmall),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The field shows only `mail`, so typing changes nothing on screen unless the caller feeds
        // the value from onMailChange back in. The Email keyboard type only changes the soft
        // keyboard layout. singleLine keeps Enter from adding line breaks.
        OutlinedTextField(
            value = mail,
            onValueChange = onMailChange,
            modifier = Modifier.padding(bottom = Dimens.spacingExtraSmall),
            label = { Text(text = stringResource(AppStrings.ui_contest_enter_mail)) },
            visualTransformation = VisualTransformation.None,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
    }
    // This call sits directly in the composable body, so it runs on every recomposition and not
    // just once each time the dialog opens.
    AppLogger.i("Contest Dialog", null)
}
