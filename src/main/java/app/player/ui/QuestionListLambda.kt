package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import app.model.ContentMode

/** Vuelve a componer `ScreenScaffold` con los argumentos capturados. */
class QuestionListLambda(
    val callbacks: QuestionViewModel,
    val items: ArrayList<*>,
    val currentIndex: Int,
    val mode: ContentMode,
    val enabled: Boolean,
    val title: String,
    val subtitle: String,
    val durationA: Long,
    val durationB: Long,
    val visible: Boolean,
    val onSelect: () -> Unit,
    val flagsChanged: Int,
    val flagsDefault: Int,
) : @Composable () -> Unit {
    /**
     * Changed flags get the force bit. Default flags pass through as they are.
     */
    @Composable
    override fun invoke() {
        // Argument order must match `ScreenScaffold` exactly. Several Long, String and Boolean
        // parameters sit side by side.
        ScreenScaffold(
            callbacks, items, currentIndex, mode, enabled, title, subtitle, durationA, durationB, visible, onSelect,
            updateChangedFlags(flagsChanged or 1), flagsDefault,
        )
    }
}
