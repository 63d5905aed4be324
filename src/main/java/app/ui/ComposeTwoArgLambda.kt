/*
 * Holds the arguments for one of two composable calls: LinksRow for kind 0 or DetailScreen for
 * kind 1. Which one is chosen depends on the secondary constructor used. When invoked with a
 * composer, it replays that call.
 */
package app.ui

import app.components.LinksRow
import app.detail.DetailScreen
import app.detail.DetailUiState
import L0.*

// Recomposition callback: re-runs the captured composable with the captured arguments.
class ComposeTwoArgLambda private constructor(
    val kind: Int,
    val state: Any,
    val modifier: Y0.o_2?,
    val content: Any?,
    val onDownload: () -> Unit,
    val onLinkClick: (Any?) -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    // For kind 0, the arrangement is stored in the content slot, so invoke casts it back to
    // j0.i_2?.
    constructor(
        links: List<*>,
        modifier: Y0.o_2?,
        arrangement: j0.i_2?,
        onDownload: () -> Unit,
        onLinkClick: (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, links, modifier, arrangement, onDownload, onLinkClick, changed, defaults)

    // For kind 1, the content lambda fills the content slot and the ui state fills the state slot.
    constructor(
        uiState: DetailUiState,
        modifier: Y0.o_2?,
        onDownload: () -> Unit,
        content: (Any?, Any?) -> Any?,
        onLinkClick: (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(1, uiState, modifier, content, onDownload, onLinkClick, changed, defaults)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as L0.p_2
        p2 as Int
        if (kind == 0) {
            // The value given to L0.r_2.g0 always has bit 0x01 set; for example, changed 0x10
            // becomes 0x11. The second invoke argument is cast to Int but not used.
            LinksRow(state as List<*>, modifier, content as j0.i_2?, onDownload, onLinkClick, composer, L0.r_2.g0(changed or 1), defaults)
        } else {
            DetailScreen(state as DetailUiState, modifier, onDownload, content as (Any?, Any?) -> Any?, onLinkClick, composer, L0.r_2.g0(changed or 1), defaults)
        }
        return Unit
    }
}
