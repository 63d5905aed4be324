/*
 * Maps a ButtonGroup state to a color pair, an icon and a string resource, and renders them as a
 * small chip. StatusChip looks all three up and draws a StatusLabel only for SELECTED or LOCKED.
 * It draws nothing for other states or for null. StatusLabel takes plain values, so it can also be
 * called directly with a custom label string, modifier or shape.
 */
package app.card

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.learn.cards.Dimens
import app.model.ButtonGroup
import app.strings.AppStrings
import app.theme.AppTheme
import app.theme.spacing
import androidx.compose.ui.res.stringResource

/**
 * Status chip card, shown for the selected and locked states.
 */
@Composable
fun StatusChip(
    state: ButtonGroup?
) {
    // A null state leaves both colors null, and stateColors is evaluated once for each component.
    val backgroundColor = state?.let { stateColors(it) }?.first
    val textColor = state?.let { stateColors(it) }?.second
    val iconRes = state?.let { stateIcon(it) }

    // Inside this branch the state is non-null, so both color lookups succeeded and the !! below
    // cannot throw. SELECTED has no icon or label entry in the lookups, so only LOCKED gets both.
    if (state == ButtonGroup.SELECTED || state == ButtonGroup.LOCKED) {

        val labelRes = stateLabelRes(state)

        StatusLabel(
            iconRes = iconRes,
            labelRes = labelRes,
            backgroundColor = backgroundColor!!,
            textColor = textColor!!
        )
    }


}

/**
 * The default labelString resolves labelRes through stringResource and falls back to an empty
 * string when no resource is given. The default shape rounds only the top-start and bottom-end
 * corners by 10.dp.
 */
@Composable
fun StatusLabel(
    modifier: Modifier = Modifier.padding(start = spacing().inset, top = spacing().inset),
    iconRes: ImageVector?,
    labelRes: Int?,
    labelString: String = labelRes?.let { stringResource(it) } ?: "",
    backgroundColor: Color,
    textColor: Color,
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 10.dp, bottomEnd = 10.dp)
) {
    // The default card colors are copied with only the container color replaced, so other card
    // colors keep their theme defaults.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors().copy(containerColor = backgroundColor)
    ) {
        Row(
            modifier = Modifier.padding(start = Dimens.contentPadding, end = Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is optional. When present, it reuses the label text as its content
            // description.
            if (iconRes != null) {
                // The icon is sized by CornerRadius, 18.dp, with 2.dp of end padding separating it
                // from the text.
                Icon(
                    imageVector = iconRes,
                    contentDescription = labelString,
                    modifier = Modifier.size(CornerRadius).padding(end = 2.dp),
                    tint = textColor
                )
            }
            Text(
                text = labelString,
                modifier = Modifier.padding(
                    start = Dimens.textPadding,
                    top = Dimens.textPadding,
                    end = Dimens.textPadding,
                    bottom = Dimens.textPadding
                ),
                color = textColor,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}


/**
 * Container and content colors for each state.
 */
@Composable
fun stateColors(state: ButtonGroup): Pair<Color, Color> = when (state) {
    ButtonGroup.ACTIVE -> Pair(
        MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.onPrimaryContainer
    )
    ButtonGroup.SELECTED, ButtonGroup.AVAILABLE -> Pair(
        MaterialTheme.colorScheme.surfaceContainerHigh,
        MaterialTheme.colorScheme.onSurface
    )
    ButtonGroup.LOCKED -> Pair(
        AppTheme.colors.lockedContainer,
        AppTheme.colors.onLockedContainer
    )
    ButtonGroup.UNLOCKED -> Pair(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onPrimary
    )
}
/**
 * Only ACTIVE, LOCKED and UNLOCKED have an icon, and every other state returns null.
 */
fun stateIcon(state: ButtonGroup): ImageVector? = when (state) {
    ButtonGroup.ACTIVE -> AppIcons.Active
    ButtonGroup.LOCKED -> AppIcons.Locked
    ButtonGroup.UNLOCKED -> AppIcons.Unlocked
    else -> null
}

/**
 * It covers the same three states as stateIcon and returns null for the rest, so StatusLabel then
 * shows an empty label.
 */
@StringRes
fun stateLabelRes(state: ButtonGroup): Int? = when (state) {
    ButtonGroup.ACTIVE -> ActiveLabelRes
    ButtonGroup.LOCKED -> LockedLabelRes
    ButtonGroup.UNLOCKED -> UnlockedLabelRes
    else -> null
}
/**
 * These are string resource ids, not text, and they are resolved later with stringResource.
 */
val ActiveLabelRes = AppStrings.core_data_set_list_item_active
val LockedLabelRes = AppStrings.core_data_purchase_overlay_locked
val UnlockedLabelRes = AppStrings.core_data_purchase_overlay_unlocked
/**
 * StatusLabel uses this as the icon's size.
 */
val CornerRadius = 18.dp
