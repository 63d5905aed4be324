/*
 * Shows a question's media. A PDF gets a button that launches a custom tab in a coroutine;
 * anything else gets a looping video player. AnswerStateFooter shows a checked answer's result
 * title, in primary for correct kinds and error for incorrect ones.
 */
package app.player.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.learn.cards.Dimens
import app.model.AnswerState
import app.model.MediaType
import app.strings.AppStrings
import app.ui.OpenCustomTabLauncherCoroutine
import app.video.VideoPlayer
import app.video.VideoSource
import kotlinx.coroutines.launch

/**
 * The question's media file from the assets: a PDF opens in a custom tab on a click, a video plays
 * in the video player, repeating, while [autoPlay] is set (the question's page is shown).
 */
@Composable
internal fun VideoContent(
    videoUrl: String,
    description: String,
    questionCode: String,
    clickAction: MediaType,
    autoPlay: Boolean,
) {
    // Read during composition, because the click lambda runs outside it and cannot read
    // composition locals.
    val context = LocalContext.current
    if (clickAction == MediaType.PDF) {
        // The scope is bound to this composition, so leaving it cancels a launch that is still
        // running.
        val scope = rememberCoroutineScope()
        // Taken as an ARGB int while composing; a theme change recomposes and updates it.
        val color = MaterialTheme.colorScheme.primary.toArgb()
        // The description becomes the button's accessibility description.
        OutlinedButton(
            onClick = { scope.launch { OpenCustomTabLauncherCoroutine(videoUrl, context, color).invoke(this) } },
            modifier = Modifier.padding(Dimens.padding).semantics { contentDescription = description },
        ) {
            Text(stringResource(AppStrings.core_data_practice_reference_open))
        }
        // Returns here so that a PDF never gets a video player.
        return
    }
    // The source is remembered by question code, address and description, so the player keeps one
    // instance across recompositions. No end or click handlers are given.
    VideoPlayer(
        video = remember(questionCode, videoUrl, description) { VideoSource(videoUrl, description) },
        loop = true,
        modifier = Modifier.fillMaxWidth(),
        onEnded = null,
        onImageClicked = null,
        autoPlay = autoPlay,
    )
}

/** The result of an answered question under its card; nothing while it is not answered. */
@Composable
internal fun ColumnScope.AnswerStateFooter(state: AnswerState) {
    // Any state not listed here returns early and draws nothing.
    val title = when (state) {
        AnswerState.CORRECT -> AppStrings.core_data_practice_title_correct
        AnswerState.INCORRECT -> AppStrings.core_data_practice_title_incorrect
        AnswerState.MULTIPLE_CORRECT -> AppStrings.core_data_practice_title_multiple_correct
        AnswerState.MULTIPLE_INCORRECT -> AppStrings.core_data_practice_title_multiple_incorrect
        else -> return
    }
    // Both correct kinds take primary; the two incorrect kinds take error.
    val color = when (state) {
        AnswerState.CORRECT, AnswerState.MULTIPLE_CORRECT -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.error
    }
    // Shows the chosen title in the label style, with padding.
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(Dimens.padding),
        color = color,
        style = MaterialTheme.typography.labelLarge,
    )
}
