/*
 * Renders the body of the rating dialog: a fixed divider above a scrollable message and an
 * editable five-star bar. The rating lives in the caller's MutableFloatState. The bar reads that
 * state and writes each change back to it, so the caller sees the chosen value when the rating is
 * submitted.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.learn.cards.Dimens
import app.slider.RatingBar
import app.slider.RatingBarStyle
import app.strings.AppStrings
import app.tree.AppLogger
import app.ui2.SubtitleText

/**
 * Body of the rating dialog with the message and a five star rating bar bound to [rating].
 */
@Composable
fun RatingDialogText(rating: MutableFloatState) {
    HorizontalDivider()
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SubtitleText(stringResource(AppStrings.core_data_rating_dialog_msg))
        // onValueChange writes to the state, which recomposes the bar with the new value.
        // onRatingChanged is left empty, so only the state carries the choice.
        RatingBar(
            value = rating.floatValue,
            modifier = Modifier.padding(top = Dimens.spacingMedium),
            numOfStars = 5,
            isIndicator = false,
            style = RatingBarStyle.Default,
            hideInactiveStars = false,
            onValueChange = { value -> rating.floatValue = value },
            onRatingChanged = {},
        )
    }
    // This call runs on each composition of the function, so it can log more than once per dialog.
    AppLogger.i("Rating Dialog", null)
}
