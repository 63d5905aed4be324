/*
 * Draws a row of star icons for a rating. Each position from 1 to numOfStars is filled when it is
 * at or below the value and, unless the bar only displays the rating, is clickable to set the
 * rating to that position.
 */
package app.slider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How the stars of a [RatingBar] are drawn. */
sealed interface RatingBarStyle {
    /** Filled stars in the primary colour, outlined ones for the rest. */
    data object Default : RatingBarStyle
}

/**
 * A row of [numOfStars] stars showing [value] whole stars. Tapping star n sets the rating to n
 * through [onValueChange] and then [onRatingChanged], unless the bar is an indicator only; with
 * [hideInactiveStars] the stars above the value are left out.
 */
@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    numOfStars: Int = 5,
    isIndicator: Boolean = false,
    style: RatingBarStyle = RatingBarStyle.Default,
    hideInactiveStars: Boolean = false,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier = modifier) {
        for (star in 1..numOfStars) {
            // The comparison uses the float value, so 3.5 fills three stars and leaves the fourth
            // outlined; half stars are never drawn.
            val active = star <= value
            // Skipping inactive stars also removes their click targets, so with this flag set a
            // tap can only keep or lower the rating.
            if (!active && hideInactiveStars) continue
            // The click lambda captures this iteration's star, so tapping the third star always
            // sends 3.
            val starModifier = if (isIndicator) Modifier else Modifier.clickable {
                onValueChange(star.toFloat())
                // onValueChange runs first, then onRatingChanged, both with the same whole number.
                onRatingChanged(star.toFloat())
            }
            Icon(
                imageVector = if (active) Icons.Filled.Star else Icons.Outlined.StarOutline,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = starModifier,
            )
        }
    }
}
