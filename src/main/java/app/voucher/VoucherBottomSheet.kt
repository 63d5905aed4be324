/*
 * Renders a voucher-redemption bottom sheet in Compose that switches between an input form and a
 * results view according to a VoucherState. voucherBottomSheet collects the view model's state,
 * calls onVisible when the sheet is shown, and passes the state and callbacks to
 * bottomSheetContent. bottomSheetContent shows voucherResults for Results and voucherForm for
 * every other state, and voucherForm places headings above voucherContent. voucherContent keeps
 * the email and code text locally and forwards every code edit to onKeyInputChanged. It sends the
 * code and email to onRedeem either from the redeem button or straight after a scan returns a
 * code.
 */
package app.voucher

import analytics.TrackScreen
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import components.AppButton
import scan.ScanVoucherContract
import strings.S
import app.learn.cards.Dimens

/**
 * String resource ids for the results view that appears after redemption, resolved with
 * stringResource at composition time.
 */
private val successTitleRes = S.core_data_voucher_sucess_title
private val successSubtitleRes = S.core_data_voucher_sucess_subtitle
private val successDescRes = S.core_data_voucher_sucess_desc

/**
 * Both close ids refer to the same string resource, so either yields the same label.
 */
private val closeRes = S.core_data_close
private val closeButtonRes = S.core_data_close

/**
 * Label of the redeem button, which is replaced by loadingButtonRes while the state is Idle (see
 * isLoading in voucherContent).
 */
private val redeemButtonRes = S.core_data_voucher_btn_redeem

private val loadingButtonRes = S.core_data_voucher_btn_loading

/**
 * Label of the tertiary-coloured scan button, which is shown only while the code field is empty.
 */
private val scanButtonRes = S.core_data_voucher_btn_scan

/**
 * emailTextRes serves as both the label and the placeholder of the email field, while
 * passwordTextRes labels the code field.
 */
private val emailTextRes = S.core_data_voucher_txt_email
private val passwordTextRes = S.core_data_voucher_txt_password

/**
 * Headings that voucherForm draws above the input fields.
 */
private val titleTextRes = S.core_data_voucher_txt_title
private val subtitleTextRes = S.core_data_voucher_txt_subtitle
private val descTextRes = S.core_data_voucher_txt_desc

/**
 * Matches strings, including the empty one, that consist only of digits, uppercase A to Z and
 * dashes; "AB12-CD34" matches, while "ab12" does not because lowercase letters are excluded.
 */
internal val voucherCodePattern = Regex("^[0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-]*\$")

// Three groups of four "X" joined by dashes: "XXXX-XXXX-XXXX"
private val voucherCodePlaceholder = "X".repeat(4).let { group -> List(3) { group } }.joinToString("-")

/**
 * Holds the text of both fields in remembered local state, so the text survives recomposition but
 * starts empty again if this composable leaves the composition, for example when
 * bottomSheetContent switches to results.
 */
@Composable
internal fun voucherContent(
    state: VoucherState,
    onRedeem: (code: String, email: String) -> Unit,
    onKeyInputChanged: (String) -> Unit,
) {
    // The code is kept as a TextFieldValue so the field keeps its cursor and selection, and
    // assigning a new TextFieldValue replaces the whole content.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf(TextFieldValue("")) }

    // Writes an Error message into the code field; the effect is keyed on the message, so the
    // write happens once per distinct message and later user edits are not overwritten until the
    // message changes.
    if (state is VoucherState.Error && state.message != null) {
        LaunchedEffect(state.message) {
            password.value = TextFieldValue(state.message)
        }
    }

    // Both text fields are disabled exactly while the state is Idle, which is the same condition
    // that shows the loading label.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.contentPadding),
        value = email.value,
        enabled = state !is VoucherState.Idle,
        label = { Text(stringResource(emailTextRes)) },
        placeholder = { Text(stringResource(emailTextRes)) },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
        ),
        onValueChange = { email.value = it },
    )
    // Each edit is passed to onKeyInputChanged as raw text; no filtering against
    // voucherCodePattern happens here.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.contentPadding, bottom = Dimens.contentPadding),
        value = password.value,
        enabled = state !is VoucherState.Idle,
        label = { Text(stringResource(passwordTextRes)) },
        placeholder = { Text(voucherCodePlaceholder) },
        trailingIcon = {
            if (password.value.text.isNotEmpty()) {
                // Clearing resets only the local text and does not call onKeyInputChanged.
                IconButton(onClick = { password.value = TextFieldValue("") }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        isError = state is VoucherState.Message,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
        ),
        singleLine = true,
        onValueChange = {
            password.value = it
            onKeyInputChanged(it.text)
        },
    )

    // Only the Message state shows a line under the fields, drawn in the error colour; every other
    // state shows nothing here.
    val message = (state as? VoucherState.Message)?.text
    if (message != null) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.textSpacing, bottom = Dimens.textSpacing),
            text = message,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // Idle is treated as loading, which disables both buttons and switches the redeem label.
    val isLoading = state == VoucherState.Idle
    // A non-null scan result fills the code field and redeems it at once with the current email,
    // without the 12-character check that the redeem button applies; a null result changes
    // nothing.
    val scanLauncher = rememberLauncherForActivityResult(ScanVoucherContract()) { scanned ->
        if (scanned != null) {
            password.value = TextFieldValue(scanned)
            onRedeem(scanned, email.value)
        }
    }
    // animateContentSize animates the row when the scan button appears or disappears as the code
    // field becomes empty or non-empty.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(top = Dimens.contentPadding, bottom = Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The scan button is offered only while no code has been typed
        if (password.value.text.isEmpty()) {
            // The scan contract takes Unit as its input.
            AppButton(
                onClick = { scanLauncher.launch(Unit) },
                modifier = Modifier.padding(top = Dimens.contentPadding, bottom = Dimens.contentPadding),
                enabled = !isLoading,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiary),
            ) {
                Text(stringResource(scanButtonRes))
            }
        }
        // Worked example: "ABCD-EFGH-IJKL" counts 12 and enables the button, "ABCD-EFGH-IJK"
        // counts 11, and inner spaces still count. onRedeem receives the raw text, dashes
        // included.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.contentPadding, bottom = Dimens.contentPadding),
            // Code length is counted without dashes and surrounding blanks
            enabled = !isLoading && password.value.text.replace("-", "").trim().length >= 12,
            onClick = {
                onRedeem(password.value.text, email.value)
            },
        ) {
            Text(
                text = stringResource(if (isLoading) loadingButtonRes else redeemButtonRes),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Connects NotesViewModel to the sheet. The context from LocalContext is passed to redeem together
 * with the code, the email and onSuccess, and onClose reaches only the close button of the results
 * view.
 */
@Composable
fun voucherBottomSheet(
    onClose: () -> Unit,
    onSuccess: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    viewModel: NotesViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Each new state emitted by the view model triggers recomposition with that state.
    val state by viewModel.state.collectAsState()

    val onKeyInputChanged = viewModel::onKeyInputChanged

    // The effect is keyed on a constant, so onVisible runs once while visible stays true; setting
    // visible to false and then true removes and re-adds the effect, so onVisible runs again on
    // each reveal.
    if (visible) {
        LaunchedEffect(true) {
            viewModel.onVisible()
        }
    }

    bottomSheetContent(
        state = state,
        modifier = modifier,
        onClose = onClose,
        onRedeem = { code, email ->
            viewModel.redeem(code, email, context, onSuccess)
        },
        onKeyInputChanged = onKeyInputChanged,
    )
}

/**
 * Scrollable column with centred headings followed by voucherContent, which receives uiState
 * unchanged.
 */
@Composable
internal fun voucherForm(
    uiState: VoucherState,
    modifier: Modifier,
    onRedeem: (code: String, email: String) -> Unit,
    onKeyInputChanged: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(Dimens.contentPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(titleTextRes),
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                text = stringResource(subtitleTextRes),
                modifier = Modifier.padding(top = Dimens.subtitleSpacing),
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = stringResource(descTextRes),
                modifier = Modifier.padding(top = Dimens.textSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        voucherContent(
            state = uiState,
            onRedeem = onRedeem,
            onKeyInputChanged = onKeyInputChanged,
        )
    }
}

/**
 * Shows the success headings, then each string of results on its own line inside a bordered card
 * with a transparent background, and a button that calls onClose. An empty list produces an empty
 * card.
 */
@Composable
internal fun voucherResults(
    results: List<String>,
    modifier: Modifier,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier.padding(Dimens.contentPadding),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(successTitleRes),
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                text = stringResource(successSubtitleRes),
                modifier = Modifier
                    .padding(top = Dimens.subtitleSpacing),
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = stringResource(successDescRes),
                modifier = Modifier.padding(top = Dimens.textSpacing),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Card(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(Dimens.contentPadding),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            elevation = CardDefaults.cardElevation(),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.surfaceContainer),
        ) {
            Column(modifier = Modifier.padding(Dimens.contentPadding)) {
                results.forEach { result ->
                    Text(result)
                }
            }
        }
        AppButton(
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.contentPadding, bottom = Dimens.contentPadding),
        ) {
            Text(text = stringResource(closeButtonRes))
        }
    }
}

/**
 * Stateless sheet body that can be called with only a state, because every callback defaults to
 * doing nothing.
 */
@Composable
fun bottomSheetContent(
    state: VoucherState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onRedeem: (code: String, email: String) -> Unit = { _, _ -> },
    onKeyInputChanged: (String) -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Results is the only state that leaves the form; every other state, including Idle, Error
        // and Message, renders voucherForm.
        when (state) {
            is VoucherState.Results -> {
                voucherResults(
                    results = state.results,
                    modifier = Modifier,
                    onClose = onClose,
                )
            }
            else -> {
                // The caller's modifier applies only to the outer Column, and the child views
                // receive a plain Modifier.
                voucherForm(
                    uiState = state,
                    modifier = Modifier,
                    onRedeem = onRedeem,
                    onKeyInputChanged = onKeyInputChanged,
                )
            }
        }
    }
    // Screen tracking sits outside the when, so it is composed under the same fixed name for both
    // the form and the results states.
    TrackScreen("VoucherBottomSheet")
}
