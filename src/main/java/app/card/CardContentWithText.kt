/*
 * Composes the body of a card as a Column layout node. When title is non-empty it shows an image
 * with an optional progress overlay, otherwise a spacer; the subtitle text and the description
 * follow, each only when non-empty. The node is opened, updated and closed in the same order as
 * the box in CardContent, and fixed-key replace groups wrap each optional part. After the column
 * node is closed, the caller's content lambda runs in the outer ColumnScope.
 */
package app.card

import T0.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.lambdas.CollectionUtils
import texts.ConfigImpl
import app.learn.cards.Dimens

@OptIn(InternalComposeApi::class)
internal class CardContentWithText(
    val content: Function3<ColumnScope, Composer, Int, Unit>?,
    val title: String,
    val subtitle: String,
    val elevation: Float,
    val enabled: Boolean,
    val shape: Painter,
    val description: String,
    val selected: Boolean,
    val textColor: Long,
    val showIcons: Boolean,
    val icons: Array<Float>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not settled whether card changed (bits 1-2 clear), the composer is
        // asked: 4 marks card as changed, 2 as unchanged.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(card)) 4 else 2)
        }
        // Skipping needs card unchanged, bit 4 set and bit 0 clear. For example, changed = 16 with
        // the same card gives dirty = 18 and skips. A new card gives 20, and 20 and 0x13 is 16, so
        // the body recomposes.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column layout node holding the image, the text and the description.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(Modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Applied only on insertion or when the key hash differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            if (title.length > 0) {
                composer.startReplaceGroup(-1162841294)
                // g_2.b receives key -34040886, a CardImageContent carrying showIcons and icons,
                // and the composer; its result is passed as overlay in CardImage's trailing lambda
                // position.
                val overlay = g_2.b(-34040886, CardImageContent(showIcons, icons), composer)
                // title and subtitle fill the first two positions, followed by elevation, enabled
                // and shape; all other positions get fixed zero, false or null values.
                CollectionUtils.CardImage(
                    title,
                    subtitle,
                    null,
                    elevation,
                    enabled,
                    false,
                    0f,
                    0f,
                    0L,
                    shape,
                    0L,
                    0L,
                    false,
                    null,
                    null,
                    overlay,
                    composer,
                    0,
                    196608,
                    32228,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1162163727)
                // An empty title emits only a Spacer, built with Dimens.placeholderHeight, where
                // the image would be.
                Spacer(d_2.b(Modifier, Dimens.placeholderHeight), composer, 6)
                composer.endReplaceGroup()
            }
            composer.startReplaceGroup(1625082832)
            if (subtitle.length > 0) {
                val padding = Dimens.contentPadding
                // Padding is Dimens.contentPadding on every side except the bottom. The bottom
                // drops to 0.dp when a description follows, so the two texts sit together; with no
                // description it gets the full padding.
                val textModifier = Modifier.padding(
                    padding,
                    padding,
                    padding,
                    if (description.length > 0) 0.dp else padding,
                )
                // The trace events bracket the typography lookup and are recorded only while a
                // trace is in progress.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1,
                        -1,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                    )
                }
                val typography = composer.consume(LocalTypography)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val style = typography.i
                // Selected cards show a single line, others are unlimited.
                composer.startReplaceGroup(1625100213)
                val selectedChanged = composer.changed(selected)
                var remembered = composer.rememberedValue()
                if (selectedChanged || remembered === Composer.Empty) {
                    // The value is remembered as Any, hence the Number cast below, and it is
                    // recomputed only when selected changes.
                    remembered = if (selected) 1 else Int.MAX_VALUE
                    composer.updateRememberedValue(remembered)
                }
                val maxLines = (remembered as Number).toInt()
                composer.endReplaceGroup()
                Text(
                    subtitle, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    maxLines, 0, null, style, composer, 0, 0, 57336,
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1625104074)
            // The description is drawn by ConfigImpl.DescriptionText with the same colour and
            // selected state as the subtitle.
            if (description.length > 0) {
                ConfigImpl.DescriptionText(description, textColor, selected, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
            // content runs after endNode, so it is emitted into the caller's ColumnScope after the
            // column rather than inside it; dirty and 14 forwards only the card parameter's bits.
            content?.invoke(card, composer, dirty and 14)
        }
    }
}
