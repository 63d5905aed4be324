/*
 * Draws the card shown for a found question or teacher, together with small adapters the card
 * reads. The theme extension exposes AppTheme's colors, the label background maps to neutralLight,
 * and Teacher.id gives the teacher's web address as the card id, or an empty string when that
 * address is null. The card returns every click as that id string, so callers tell cards apart by
 * id alone.
 */
package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.query.AppUtils
import app.designsystem.DynamicAsyncImage
import app.theme.AppColors
import app.theme.AppTheme

/** The app's own colors, under the name the cards read them by. */
val AppTheme.extendedColors: AppColors
    /**
     * ReadOnlyComposable lets callers read the colors during composition without this getter
     * adding a group of its own.
     */
    @Composable @ReadOnlyComposable get() = colors

/** The background of a card's label. */
val AppColors.labelBackground: Color get() = neutralLight

/**
 * The card of a found question or teacher: the picture at [imageUrl] (when there is one) on
 * [qrBackgroundColor], the label [filler1] on [labelColor], the title [filler2] and the text
 * [filler3], and the mark [dis] as a button. A click hands [id] to [onClick], a long click to
 * [onLongClick], the mark's button to [onSecondaryClick]; a selected card is outlined, a loading
 * one shows a progress indicator in place of the mark.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppUtils.Companion.ColoredQrCard(
    id: String,
    imageUrl: String,
    modifier: Modifier = Modifier,
    filler1: String,
    filler2: String = "",
    filler3: String,
    dis: ImageVector?,
    isSelected: Boolean,
    isLoading: Boolean,
    backgroundColor: Color,
    contentColor: Color = contentColorFor(backgroundColor),
    qrBackgroundColor: Color = MaterialTheme.colorScheme.surface,
    labelColor: Color = AppTheme.extendedColors.labelBackground,
    onLongClick: ((String) -> Unit)? = null,
    onSecondaryClick: (String) -> Unit = {},
    onClick: (String) -> Unit,
) {
    // The card and its selection border share one shape, which keeps the outline on the rounded
    // corners.
    val shape = RoundedCornerShape(12.dp)
    // A null onLongClick leaves the card without a long-click handler, while a plain click always
    // reaches onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isSelected) Modifier.border(1.dp, MaterialTheme.colorScheme.outline, shape) else Modifier)
            .combinedClickable(onLongClick = onLongClick?.let { { it(id) } }) { onClick(id) },
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor, contentColor = contentColor),
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty imageUrl drops the picture box, so the text column starts at the card's
            // padding.
            if (imageUrl.isNotEmpty()) {
                // The box behind the 64dp image shows qrBackgroundColor through its transparent
                // parts.
                Box(Modifier.size(64.dp).background(qrBackgroundColor, RoundedCornerShape(8.dp))) {
                    DynamicAsyncImage(imageUrl, null, Modifier.size(64.dp))
                }
            }
            // The weighted column takes the width between the picture and the mark.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The label is always drawn; an empty filler1 leaves only its padded background.
                Text(
                    text = filler1,
                    modifier = Modifier.background(labelColor, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Bold,
                )
                // An empty filler2 skips the title line altogether.
                if (filler2.isNotEmpty()) {
                    Text(text = filler2, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Text(text = filler3, style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            // Loading takes precedence over the mark: while isLoading is true no mark button is
            // drawn, so onSecondaryClick cannot fire. When there is no mark and the card is not
            // loading, the row ends at the column.
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(24.dp))
            } else if (dis != null) {
                IconButton(onClick = { onSecondaryClick(id) }) {
                    Icon(imageVector = dis, contentDescription = null)
                }
            }
        }
    }
}

/** A teacher's id on its card, which a click hands to the custom tab that opens the teacher's page: its web address. */
internal val app.model.Teacher.id: String get() = web.orEmpty()
