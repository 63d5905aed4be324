/*
 * Forwards every argument unchanged to ImageDescription and adds no state or logic of its own; a
 * null onImageClicked is passed through as null.
 */
package app.player.ui

import androidx.compose.runtime.Composable

@Composable
internal fun ImageDescriptionContent(
    imageUrl: String,
    description: String,
    showProgressIndicator: Boolean,
    minRatio: Float,
    onImageClicked: (() -> Unit)?,
) {
    ImageDescription(
        imageUrl = imageUrl,
        description = description,
        showProgressIndicator = showProgressIndicator,
        minRatio = minRatio,
        onImageClicked = onImageClicked,
    )
}
