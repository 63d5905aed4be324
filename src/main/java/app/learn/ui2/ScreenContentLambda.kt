/*
 * Holds the arguments for one of two composable calls so Compose can re-run that call with the
 * same arguments. The private constructor stores them in shared slots whose meaning depends on
 * choice. For choice 0, content is the UiState and extra is the action callback; otherwise content
 * is the item list and extra is the test list. The changed value passed to invoke is ignored, and
 * the flags are always derived from base.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.learn.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda for the learn screen content. Choice 0 re-invokes
 * [renderUiState] with the captured ui state, choice 1 re-invokes
 * [learnContent] with the captured grid items; both pass `(base or 1)`
 * through [updateChangedFlags] as the changed flags.
 */
class ScreenContentLambda private constructor(
    private val choice: Int,
    private val capture: Modifier,
    private val content: Any,
    private val focus: (Any?) -> Any?,
    private val openBrowse: (Any?) -> Any?,
    private val extra: Any,
    private val retry: () -> Any?,
    private val base: Int,
) : (Composer, Int) -> Unit {

    /**
     * This constructor sets choice 0, so the action callback is stored in extra.
     */
    constructor(
        capture: Modifier,
        uiState: UiState,
        focus: (Any?) -> Any?,
        openBrowse: (Any?) -> Any?,
        action: (Any?) -> Any?,
        retry: () -> Any?,
        base: Int,
    ) : this(0, capture, uiState, focus, openBrowse, action, retry, base)

    /**
     * This constructor sets choice 1, so the test list is stored in extra and items in content.
     */
    constructor(
        items: List<*>,
        test: ArrayList<*>,
        capture: Modifier,
        focus: (Any?) -> Any?,
        openBrowse: (Any?) -> Any?,
        retry: () -> Any?,
        base: Int,
    ) : this(1, capture, items, focus, openBrowse, test, retry, base)

    override fun invoke(composer: Composer, changed: Int) {
        // Any choice other than 0 goes to learnContent, so the casts there depend on the slots
        // having been filled by the second constructor.
        when (choice) {
            0 -> renderUiState(
                capture,
                content as UiState,
                focus as (Any?) -> Unit,
                openBrowse as (Any?) -> Unit,
                extra as (Any?) -> Unit,
                retry as () -> Unit,
                composer,
                updateChangedFlags(base or 1)
            )
            else -> learnContent(
                content as List<*>,
                extra as ArrayList<Any?>,
                capture,
                focus as (Any?) -> Unit,
                openBrowse as (Any?) -> Unit,
                retry as () -> Unit,
                composer,
                updateChangedFlags(base or 1)
            )
        }
    }
}
