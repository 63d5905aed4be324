/*
 * Pairs a sealed page state, either a ready page with its data or an empty one, with static view
 * entry points that take an explicit composer and changed mask.
 */
package app.player.page

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The states of a page that a merged lambda (app.player.ui.ComposeBlockLambda, kind 1) draws, and
// their views as composer-level code calls them. Nothing in the app builds that lambda's kind 1.

sealed interface PageState

/** A page with its pictures' addresses, its box colour and its banner pictures. */
class ReadyState(val dataUrls: List<String>, val boxColor: Long, val adImages: List<String>) : PageState

/** A page with nothing to show. */
object EmptyState : PageState

/**
 * ReadyPage takes ReadyState's three fields spelled out, plus two one-argument callbacks with
 * star-projected types.
 */
object PageViews {
    @JvmStatic
    fun ReadyPage(
        dataUrls: List<String>, boxColor: Long, adImages: List<String>, onClick: Function1<*, *>, onImageClick: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = Unit

    @JvmStatic
    fun EmptyPage(modifier: Modifier, composer: Composer, changed: Int) = Unit
}
