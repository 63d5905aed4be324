/*
 * Runs the clean-up a DisposableEffect registered, when the effect leaves the composition or its
 * keys change. The target is cast to the type its kind expects, so a mismatched target throws at
 * disposal.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import app.lesson.TestViewModel

/**
 * What a disposable effect does when it leaves the composition, chosen by [kind]: 4 saves the
 * practice's test, 6 releases the video player; other kinds hold nothing to give up.
 */
class OnDisposeResult(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (target as TestViewModel).saveResult()
            6 -> (target as ExoPlayer).release()
        }
    }
}
