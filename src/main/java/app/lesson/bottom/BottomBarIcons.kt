/*
 * Gives the bottom bar's buttons their icons by treating three TextVariantContent entries as
 * composable lambdas.
 */
package app.lesson.bottom

import androidx.compose.runtime.Composable
import app.player.ui.TextVariantContent

/**
 * The icons of the practice screen's bottom bar buttons: back, the admin info and the report by
 * mail, drawn by the icon-and-label contents of the question player.
 */
@Suppress("UNCHECKED_CAST")
object BottomBarIcons {
    /**
     * Back is drawn with TITLE's content.
     */
    val back: @Composable () -> Unit = TextVariantContent.TITLE as @Composable () -> Unit

    /**
     * Info is drawn with BODY's content.
     */
    val info: @Composable () -> Unit = TextVariantContent.BODY as @Composable () -> Unit

    /**
     * Mail is drawn with FOOTER's content.
     */
    val mail: @Composable () -> Unit = TextVariantContent.FOOTER as @Composable () -> Unit
}
