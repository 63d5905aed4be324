/*
 * Draws a card's image area as a Box layout node. It opens or reuses the node and updates its
 * measure policy, composition locals, key hash and modifier. It then builds a Coil ImageRequest
 * for url and passes the request, label, painters, scale and an optional tint filter to p_2.b. An
 * optional footer is composed inside the same box before the node is closed, and nothing is
 * emitted when the scope may skip.
 */
package app.card

import T4.p_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

@OptIn(InternalComposeApi::class)
internal class CardContent(
    val url: String,
    val clickable: Boolean,
    val hasFilter: Boolean,
    val tint: Long,
    val label: String,
    val textStyle: Painter,
    val subtitleStyle: Painter,
    val shape: ContentScale,
    val footer: Function3<BoxScope, Composer, Int, Unit>?,
    val size: Float,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when bit 0 (force) is clear, bit 4 is set and the composer allows skipping;
        // for example, changed = 16 can skip, while 17 always recomposes.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node holding the image and the optional footer.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(Modifier)
            val constructor = ComposeUiNode.Constructor
            // The node must be started before the Updater calls below and closed by endNode after
            // the footer; when inserting, a new node is created, otherwise the existing one is
            // reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered so that it is applied only on first insertion or when it
            // differs from the last applied value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
            val boxScope = BoxScopeInstance
            val context = composer.consume(LocalContext)
            val imageRequest = ImageRequest.Builder(context)
            imageRequest.data(url)
            // Coil's crossfade is turned on by the clickable flag.
            imageRequest.crossfade(clickable)
            val builtRequest = imageRequest.build()
            // A size of 0 means no aspect ratio is set; any other value, e.g. 1.5, makes the image
            // 1.5 times as wide as it is tall, fitting width constraints first.
            val imageModifier = if (size == 0f) d_2.a else Modifier.aspectRatio(size, false)
            val colorFilter = if (hasFilter) {
                // tint holds packed Color bits, which toULong turns back into a Color; the image
                // is darkened with that colour only when hasFilter is set.
                ColorFilter.tint(Color(tint.toULong()), BlendMode.Darken)
            } else {
                null
            }
            p_2.b(
                builtRequest, label, imageModifier, textStyle, subtitleStyle, null, null, null,
                shape, colorFilter, composer, 0, 24576, 44000,
            )
            // The fixed-key group is started and ended even when footer is null, so the slot
            // layout stays the same with or without a footer.
            composer.startReplaceGroup(-370664131)
            footer?.invoke(boxScope, composer, 6)
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
