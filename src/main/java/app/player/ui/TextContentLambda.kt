/*
 * Captures every argument of CursorQueries.text so the call can be replayed later as a
 * parameterless composable.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// ---------------------------------------------------------------------------
// Vuelve a componer `CursorQueries.text` con los argumentos capturados.
// ---------------------------------------------------------------------------

class TextContentLambda(
    private val text: String,
    private val modifier: Modifier,
    private val label: String,
    private val fontSize: Long,
    private val lineHeight: Long,
    private val bold: Boolean,
    private val italic: Boolean,
    private val tag: String,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val flagsChanged: Int,
    private val flagsDefault: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The lowest bit of the captured changed flags is set before updateChangedFlags adjusts
        // them, and the default flags are passed unchanged.
        CursorQueries.text(
            text, modifier, label, fontSize, lineHeight, bold, italic, tag, onClick, onLongClick,
            updateChangedFlags(flagsChanged or 1), flagsDefault,
        )
    }
}
