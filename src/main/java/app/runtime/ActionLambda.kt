/*
 * Dispatches on kind to one of four callbacks: the factory that supplies the ad view to
 * AndroidView, the text dialog result, the number dialog result, and the toggle change. Both
 * constructors fill the same four untyped slots. The ad constructor fixes kind to 0, while the
 * coroutine constructor keeps the caller's kind. Each branch casts the slots back to the types its
 * kind expects, so a kind paired with the wrong slot contents throws ClassCastException on the
 * first call. Non-null results are handed to coroutine blocks launched in the captured scope.
 */
package app.runtime

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.base.ToggleSource
import app.panels.PanelState
import app.popups.ApplyNumberResult
import app.popups.ApplyTextResult
import app.popups.NumberResultTarget
import app.popups.TextResultTarget
import app.toggles.ApplyToggle
import app.toggles.ToggleModel
import handlers.AdDestination
import handlers.AdRepository
import handlers.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionLambda private constructor(
    val kind: Int,
    val scopeRef: Any?,
    val s1: Any?,
    val s2: Any?,
    val s3: Any?,
) : Function1<Any?, Any?> {

    /**
     * The kind argument comes last here but first in the primary constructor. The values 1 and 2
     * pick the dialog branches, and any other value picks the toggle branch.
     */
    constructor(scope: CoroutineScope, s1: Any?, s2: Any?, s3: Any?, kind: Int) :
        this(kind, scope, s1, s2, s3)

    /**
     * Always produces kind 0. The repository goes into scopeRef and the destination into s1,
     * followed by the view state and the type state.
     */
    constructor(
        adRepository: AdRepository,
        enabled: Boolean,
        adDestination: AdDestination,
        adView: MutableState<View?>,
        type: MutableState<AdType>,
    ) : this(0, adRepository, adDestination, adView, type)

    override operator fun invoke(a: Any?): Any? = when (kind) {
        // AndroidView factory: reuse the kept ad view, or request an ad and return a placeholder view
        0 -> {
            val context = a as Context
            val adRepository = scopeRef as AdRepository
            val adDestination = s1 as AdDestination
            @Suppress("UNCHECKED_CAST")
            val adView = s2 as MutableState<View?>
            @Suppress("UNCHECKED_CAST")
            val type = s3 as MutableState<AdType>
            // A kept view is returned as is, with no new request. Only when the state is empty is
            // an ad requested for the current type and placement, with a new empty View returned
            // in its place.
            var value = adView.value
            if (value == null) {
                adRepository.requestAd(context, type.value, adDestination.placement)
                adView.value = null
                value = View(context)
            }
            value
        }

        // Text dialog result: handle it in the scope, or dismiss with null
        1 -> {
            val result = a as String?
            val scope = scopeRef as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val onDismiss = s1 as (Any?) -> Unit
            val context = s2 as Context
            // A null result is treated as a dismissal: onDismiss(null) runs and nothing is
            // launched. A non-null result passes onDismiss into the block instead of calling it
            // here.
            if (result != null) {
                scope.launch(block = ApplyTextResult(context, s3 as TextResultTarget, result, onDismiss, null))
            } else {
                onDismiss(null)
            }
            Unit
        }

        // Number dialog result: handle it in the scope when present, then dismiss with it
        2 -> {
            val result = a as Float?
            val scope = scopeRef as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val onDismiss = s1 as (Any?) -> Unit
            // The slot order differs from kind 1: the target is in s2 and the context in s3.
            val context = s3 as Context
            if (result != null) {
                scope.launch(block = ApplyNumberResult(s2 as NumberResultTarget, result, context, null))
            }
            // launch returns at once, so onDismiss runs with the result, or with null, without
            // waiting for the launched block.
            onDismiss(result)
            Unit
        }

        // Toggle changed: handle the new value in the scope
        else -> {
            val checked = a as Boolean
            val scope = scopeRef as CoroutineScope
            val panelState = s2 as PanelState
            val source = s3 as ToggleSource
            // Reached by every kind other than 0, 1 and 2.
            scope.launch(block = ApplyToggle(s1 as ToggleModel, checked, panelState, source, null))
            Unit
        }
    }
}
