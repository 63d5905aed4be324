/*
 * Provides the pieces of the settings and data-settings dialogs: button rows that turn clicks into
 * dismiss, proceed, finish or boolean results; a header and a scrollable body that both branch on
 * DataSettingsUiState; and thin adapters over a scrollbar thumb and the statistics screen. Callers
 * supply state and callbacks. Apart from the remembered confirm lambda and the scroll-bar state,
 * these functions keep nothing between compositions and need no call order.
 */
package app.ui

import achievements.ui.StatisticScreen
import achievements.ui.UiState
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.DataSettingsContent
import app.components.rememberScrollBarState
import app.components.verticalScrollWithBar
import app.config.AppSettings
import app.learn.cards.Dimens
import app.model.AppInfo
import app.settings.ActivityButtonLabel
import app.settings.ButtonRowLabels
import app.settings.ConfirmButtonRowLabels
import app.settings.DataSettingsUiState
import app.settings.EditButtonLabel
import app.strings.AppStrings
import app.ui2.InfoEntries
import com.fenrorio.itheory.core.designsystem.component.scrollbar.ScrollbarThumb
import util.LogDialogShown
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Icon whose content description is the given text.
 */
@Composable
fun ButtonIcon(icon: ImageVector, message: String) {
    // The message is used only as the accessibility description for screen readers. It is never
    // drawn as visible text.
    Icon(imageVector = icon, contentDescription = message)
}

/**
 * Row with a text button and a filled primary button.
 */
@Composable
fun DialogButtonRow(onDismiss: () -> Unit, onProceed: () -> Unit) {
    // Dismiss comes first and proceed second, with Dimens.buttonSpacing between them. Both
    // captions come from ButtonRowLabels, not from parameters.
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextEmphasis(
            onClick = onDismiss,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurfaceVariant),
            content = ButtonRowLabels.secondary
        )
        Spacer(Modifier.width(Dimens.buttonSpacing))
        FilledEmphasis(
            onClick = onProceed,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            content = ButtonRowLabels.primary
        )
    }
}

/**
 * Text button whose click runs [onLaunch] and then finishes [activity].
 */
@Composable
fun OtherUsageInfoDestination(
    onLaunch: () -> Unit,
    activity: Activity
) {
    // Finish runs right after onLaunch returns, in the same click. If onLaunch throws, the
    // activity is not finished.
    TextEmphasis(
        onClick = {
            onLaunch()
            activity.finish()
        },
        content = ActivityButtonLabel.content
    )
}

/**
 * Row with a decline button and a confirm button that reports the current selection.
 */
@Composable
fun ConfirmButtonRow(onResult: (Boolean) -> Unit, selected: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextEmphasis(
            onClick = { onResult(false) },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurfaceVariant),
            content = ConfirmButtonRowLabels.secondary
        )
        Spacer(Modifier.width(Dimens.buttonSpacing))
        FilledEmphasis(
            onClick = remember(onResult) { { onResult(selected.value) } },
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            content = ConfirmButtonRowLabels.primary
        )
    }
}

/**
 * Title row of the data settings info: edit button, or a note when an admin has enabled the settings.
 */
@Composable
fun DataSettingsHeader(uiState: DataSettingsUiState, onEdit: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(AppStrings.core_data_settings_title_info),
            style = MaterialTheme.typography.titleLarge
        )
        // While loading, only the title is shown.
        if (uiState is DataSettingsUiState.Success) {
            // Three outcomes: not admin-enabled and not editing shows the edit button;
            // admin-enabled shows the note whatever isEditing is; editing without admin shows only
            // the title, so the edit button is hidden during editing.
            if (!uiState.adminEnabled && !uiState.isEditing) {
                OutlinedEmphasis(
                    onClick = onEdit,
                    modifier = Modifier.height(32.dp),
                    content = EditButtonLabel.content
                )
            } else if (uiState.adminEnabled) {
                Text(
                    text = stringResource(AppStrings.core_data_settings_info_admin_enabled),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * Scrollable body of the data settings info dialog.
 */
@Composable
fun DataSettingsInfo(uiState: DataSettingsUiState, onSettingsChange: (AppSettings) -> Unit) {
    // This divider sits outside the scrolling column, so it stays fixed while the content below it
    // scrolls.
    HorizontalDivider()
    Column(modifier = Modifier.verticalScrollWithBar(rememberScrollBarState())) {
        when (uiState) {
            DataSettingsUiState.Loading -> {
                Text(
                    text = stringResource(AppStrings.core_data_settings_loading),
                    modifier = Modifier.padding(vertical = 16.dp)
                )
            }
            is DataSettingsUiState.Success -> {
                // Settings, editing and admin flags go down to DataSettingsContent, and changes
                // come back only through onSettingsChange; nothing is stored here.
                DataSettingsContent(uiState.settings, uiState.isEditing, uiState.adminEnabled, onSettingsChange)
                HorizontalDivider(modifier = Modifier.padding(top = Dimens.sectionSpacing))
                InfoEntries(uiState.entries)
                HorizontalDivider(modifier = Modifier.padding(top = Dimens.spacing))
                // The version text is the last item in the column, aligned to its end below the
                // info entries and a divider.
                Text(
                    text = AppInfo.instance.details.versionText(),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = Dimens.spacing),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
    // Called on each composition of this function, in both the Loading and Success states, after
    // the column.
    LogDialogShown("Settings Info Dialog")
}

/**
 * Adapter: scrollbar thumb for the given state.
 */
@Composable
fun ScrollbarContent(state: n0.A_2, source: MutableInteractionSource) {
    // Both arguments are passed unchanged to ScrollbarThumb.
    ScrollbarThumb(state, source)
}

/**
 * Shows [StatisticScreen] with the current value of [uiState].
 */
@Composable
fun StatisticScreenContent(modifier: Modifier, uiState: State<UiState>) {
    // Because the State is read here, changes to it recompose this function, and StatisticScreen
    // receives the plain current value instead of the State holder.
    StatisticScreen(modifier, uiState.value)
}
