/*
 * Names the spacing values that the screens and learn cards share. Many names are separate fields
 * with equal values, so changing one leaves the others as they are.
 */
package app.learn.cards

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing scale of the screens: 2, 4, 8, 12, 16, 24 and 32 dp. */
object Dimens {
    val paddingExtraSmall: Dp = 2.dp
    val spacingExtraSmall: Dp = 4.dp
    val paddingSmall: Dp = 4.dp
    val smallSpacing: Dp = 4.dp
    val textSpacing: Dp = 4.dp
    val textPadding: Dp = 4.dp
    val subtitleSpacing: Dp = 4.dp
    val spacing: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val paddingMedium: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val columnSpacing: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val iconPadding: Dp = 8.dp
    val topPadding: Dp = 8.dp
    val descriptionTopPadding: Dp = 8.dp
    val spacingMedium: Dp = 12.dp
    /**
     * Without this rename, the getters of spacingMedium and SpacingMedium would both be
     * getSpacingMedium and clash on the JVM. SpacingMedium is read from spacingMedium, so it
     * always follows it.
     */
    @get:JvmName("getSpacingMediumAlias")
    val SpacingMedium: Dp = spacingMedium
    val cardPadding: Dp = 12.dp
    val padding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val paddingLarge: Dp = 16.dp
    val spacingLarge: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val sheetPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val searchBarPadding: Dp = 16.dp
    val sectionSpacing: Dp = 16.dp
    val titleTopPadding: Dp = 16.dp
    val paddingWide: Dp = 24.dp
    val spacingExtraLarge: Dp = 24.dp
    val copyrightTop: Dp = 24.dp
    /**
     * The 200 dp value lies outside the spacing scale; it is a height, not a gap.
     */
    val placeholderHeight: Dp = 200.dp

    /** The pager's page padding, in dp, as composer-level code reads it. */
    val pagePadding: Float = 16f
}

/** The learn cards use the same scale. */
typealias LearnCardDimens = Dimens
