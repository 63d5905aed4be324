package app.player.ui

import android.graphics.drawable.ColorDrawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.learn.cards.Dimens
import app.model.AnswerState
import app.model.MediaType
import app.player.state.QuestionCallbacks
import app.strings.AppStrings
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * These string resources are the content descriptions of the mail and bookmark icon buttons in
 * InfoCard.
 */
val mailTitleRes = AppStrings.core_data_practice_title_mail
val bookmarkTitleRes = AppStrings.core_data_practice_title_bookmark

/**
 * Image that either zooms, pans and rotates with gestures or reacts to a click.
 * Its height follows the aspect ratio of the loaded picture, [ratio] is the fallback.
 */
@Composable
private fun AnimatedImage(
    imageUrl: String,
    description: String,
    zoomable: Boolean,
    ratio: Float,
    onClick: () -> Unit
) {
    // Holds width divided by height. It starts at 1, becomes ratio while loading or after an
    // error, and becomes the picture's own ratio on success.
    var imageRatio by remember { mutableFloatStateOf(1f) }
    // Holds the content point drawn at the container's top-left corner, in unscaled image units,
    // because graphicsLayer draws content point p at (p - offset) * scale.
    var offset by remember { mutableStateOf(Offset.Zero) }
    var scale by remember { mutableFloatStateOf(1f) }
    var rotation by remember { mutableFloatStateOf(0f) }
    // Remembered so IconButton gets the same lambda on every recomposition. Its writes go to the
    // state delegates, which triggers recomposition.
    val resetTransform: () -> Unit = remember {
        {
            scale = 1f
            rotation = 0f
            offset = Offset.Zero
        }
    }
    // Uses exact float comparison, so pinching back to a scale such as 1.0001 still counts as
    // transformed and keeps the reset button visible.
    val transformed = !(scale == 1f && rotation == 0f && offset == Offset.Zero)

    val containerModifier = Modifier
        .clip(RectangleShape)
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape)

    Box(
        modifier = if (zoomable) {
            // With the Unit key, the gesture coroutine is not restarted by recomposition. It reads
            // and writes the state variables directly, so it always sees their current values.
            containerModifier.pointerInput(Unit) {
                detectTransformGestures { centroid, pan, zoom, gestureRotation ->
                    val oldScale = scale
                    val newScale = scale * zoom
                    // Keeps the point under the fingers in place while zooming
                    offset = (offset + centroid / oldScale) - (centroid / newScale + pan / oldScale)
                    scale = newScale
                    // Rotation accumulates in degrees across gestures with no wrap-around.
                    rotation += gestureRotation
                }
            }
        } else {
            // In this branch no gestures are read and scale, rotation and offset are not changed
            // here; a tap calls onClick.
            containerModifier.clickable(onClick = onClick)
        },
        contentAlignment = Alignment.TopEnd
    ) {
        // graphicsLayer only changes drawing, so zoom, pan and rotation never alter the measured
        // size set by fillMaxWidth and aspectRatio. The top-left transform origin matches the
        // offset math above.
        val imageModifier = Modifier
            .align(Alignment.Center)
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = -offset.x * scale,
                translationY = -offset.y * scale,
                rotationZ = rotation,
                transformOrigin = TransformOrigin(0f, 0f)
            )
            .fillMaxWidth()
            .let { if (!(imageRatio <= 0f)) it.aspectRatio(imageRatio) else it }

        // Crossfade blends the placeholder into the loaded picture.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build()
        // Both painters are flat colors: errorContainer after a failed load, and a placeholder
        // matching the container background so loading shows no visible box.
        val errorPainter = rememberDrawablePainter(
            ColorDrawable(MaterialTheme.colorScheme.errorContainer.toArgb())
        )
        val placeholderPainter = rememberDrawablePainter(
            ColorDrawable(MaterialTheme.colorScheme.surfaceContainerHigh.toArgb())
        )
        // These callbacks are rebuilt only when the fallback ratio changes.
        val onLoading = remember(ratio) {
            { _: AsyncImagePainter.State.Loading -> imageRatio = ratio }
        }
        val onSuccess = remember(ratio) {
            { state: AsyncImagePainter.State.Success ->
                val size = state.painter.intrinsicSize
                // An 800x600 picture yields 1.333. A painter with zero or unspecified intrinsic
                // dimensions fails the positive check and falls back to ratio.
                imageRatio = if (size.width > 0f && size.height > 0f) size.width / size.height else ratio
            }
        }
        val onError = remember(ratio) {
            { _: AsyncImagePainter.State.Error -> imageRatio = ratio }
        }

        AsyncImage(
            model = imageRequest,
            contentDescription = description,
            modifier = imageModifier,
            placeholder = placeholderPainter,
            error = errorPainter,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            contentScale = ContentScale.Fit
        )

        // The reset button sits in the top-end corner because of the Box's contentAlignment, and
        // it is drawn above the image.
        AnimatedVisibility(visible = transformed) {
            IconButton(onClick = resetTransform) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun QuestionCard(
    callbacks: QuestionCallbacks,
    categoryImageUrl: String?,
    title: String,
    subtitle: String,
    questionState: AnswerState,
    questionCode: String,
    text: String,
    imageUrl: String,
    videoUrl: String,
    copyright: String?,
    bookmarked: Boolean,
    zoomable: Boolean,
    autoPlay: Boolean,
    clickAction: MediaType,
    modifier: Modifier = Modifier,
    onCategoryImageClicked: (String) -> Unit,
    onImageClicked: () -> Unit
) {
    val onMailClicked = callbacks.onMailClicked
    // Keyed on bookmarked, so a click always sends the inverse of the current value: when
    // bookmarked is true, it calls onBookmarkChanged(questionCode, false). The String argument
    // InfoCard passes is ignored, and questionCode is used instead.
    val onBookmarkClicked = remember(bookmarked, callbacks, questionCode) {
        { _: String -> callbacks.onBookmarkChanged(questionCode, !bookmarked) }
    }
    InfoCard(
        key = questionCode,
        text = text,
        title = title,
        subtitle = subtitle,
        categoryImageUrl = categoryImageUrl,
        questionState = questionState,
        bookmarked = bookmarked,
        copyright = copyright,
        modifier = modifier,
        onCategoryImageClicked = onCategoryImageClicked,
        onMailClicked = onMailClicked,
        onBookmarkClicked = onBookmarkClicked,
        media = {
            if (imageUrl.isNotEmpty()) {
                // When both URLs are non-empty, the image is placed above the video. The 4:3 ratio
                // is the height fallback until the picture loads or if loading fails.
                AnimatedImage(
                    imageUrl = imageUrl,
                    description = text,
                    zoomable = zoomable,
                    ratio = 1.3333f,
                    onClick = onImageClicked
                )
            }
            if (videoUrl.isNotEmpty()) {
                VideoContent(
                    videoUrl = videoUrl,
                    description = text,
                    questionCode = questionCode,
                    clickAction = clickAction,
                    autoPlay = autoPlay
                )
            }
        },
        footer = {
            AnswerStateFooter(state = questionState)
        }
    )
}

/**
 * Question text followed by an optional copyright line aligned to the end.
 */
@Composable
fun ColumnScope.QuestionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    color: Color,
    copyright: String?
) {
    if (text.isNotEmpty()) {
        Text(
            text = text,
            modifier = modifier.padding(Dimens.padding),
            color = color,
            textAlign = textAlign,
            style = MaterialTheme.typography.titleSmall
        )
    }
    if (!copyright.isNullOrEmpty()) {
        Text(
            text = "\u00a9 $copyright",
            modifier = modifier
                .padding(
                    start = Dimens.padding,
                    top = if (text.isNotEmpty()) 0.dp else Dimens.padding,
                    end = Dimens.paddingWide,
                    bottom = Dimens.padding
                )
                .align(Alignment.End),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun InfoCard(
    key: String,
    text: String,
    title: String,
    subtitle: String,
    categoryImageUrl: String?,
    questionState: AnswerState,
    bookmarked: Boolean,
    copyright: String?,
    modifier: Modifier,
    onCategoryImageClicked: (String) -> Unit,
    onMailClicked: (String) -> Unit,
    onBookmarkClicked: (String) -> Unit,
    media: @Composable ColumnScope.() -> Unit,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    footer: @Composable ColumnScope.() -> Unit
) {
    // The outer Box exists so overlay can draw in the same bounds as the card and on top of it.
    Box(modifier = modifier) {
        Card(
            modifier = Modifier
                .animateContentSize()
                .clip(CardDefaults.shape)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.padding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The category image appears only for a non-empty URL, and a tap hands that same
                // URL back to onCategoryImageClicked.
                if (!categoryImageUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = categoryImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clickable { onCategoryImageClicked(categoryImageUrl) }
                    )
                }
                // weight(1f) gives the title column all width left over after the image and
                // buttons, which pushes the buttons to the end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Dimens.padding)
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Both buttons report key rather than the text, and QuestionCard passes
                // questionCode as key.
                IconButton(onClick = { onMailClicked(key) }) {
                    Icon(Icons.Filled.Email, contentDescription = stringResource(mailTitleRes))
                }
                IconButton(onClick = { onBookmarkClicked(key) }) {
                    Icon(
                        if (bookmarked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(bookmarkTitleRes)
                    )
                }
            }

            // The card body always runs in this order: header row, media slot, question text, then
            // footer.
            media()

            QuestionText(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                copyright = copyright
            )

            footer()
        }
        // Runs after the Card in the Box's scope, so it is drawn above the card; a null overlay
        // draws nothing.
        overlay?.invoke(this)
    }
}
