/*
 * Forwards calls with flattened arguments onto Kotlin intrinsics, Compose drawing, lazy-layout and
 * composer APIs. Colors arrive as packed Long values and are rewrapped as Color. Stroke caps
 * arrive as Int codes. Composable content arrives untyped and is cast back to its lambda type. M
 * and D touch the composer's group and slot tables directly, so they must be called exactly where
 * that group or remembered slot belongs in composition.
 */
package androidx.datastore.preferences.protobuf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.CoroutineScope
import kotlin.Any

/**
 * Covers the casts of untyped content and span lambdas in w and y. A wrong type there fails only
 * when the lambda is invoked.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Helpers of the Kotlin runtime: J appends two strings to a builder and returns its text, N is
 * Intrinsics.checkNotNullParameter.
 */
object c0_2 {
    /**
     * StringBuilder appends a null String as the text "null". For example, "a" plus "b" and null
     * gives "abnull".
     */
    @JvmStatic
    fun J(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()

    /**
     * Throws NullPointerException naming the parameter when value is null, and otherwise returns
     * normally.
     */
    @JvmStatic
    fun N(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

    /** DrawScope.drawCircle(color, radius, center, colorFilter), the other arguments at their defaults. */
    @JvmStatic
    fun j(scope: DrawScope, color: Long, radius: Float, center: Offset, colorFilter: ColorFilter?, defaults: Int) =
        scope.drawCircle(Color(color.toULong()), radius, center, colorFilter = colorFilter)

    /** DrawScope.drawLine(color, start, end, strokeWidth, cap), the other arguments at their defaults. */
    @JvmStatic
    fun n(scope: DrawScope, color: Long, start: Offset, end: Offset, strokeWidth: Float, cap: Int, defaults: Int) =
        scope.drawLine(
            Color(color.toULong()), start, end, strokeWidth,
            when (cap) {
                // Cap codes: 1 is Round and 2 is Square. Every other value, 0 included, is Butt.
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> StrokeCap.Butt
            },
        )

    /** LazyListScope.item(content), with no key and no content type. */
    @JvmStatic
    fun w(scope: LazyListScope, content: Any) =
        scope.item(content = content as @Composable LazyItemScope.() -> Unit)

    /** LazyGridScope.item(key, span, contentType, content) */
    @JvmStatic
    fun y(scope: LazyGridScope, key: Any?, contentType: Any?, span: Any?, content: Any, defaults: Int) =
        scope.item(
            key = key,
            span = span as (LazyGridItemSpanScope.() -> GridItemSpan)?,
            contentType = contentType,
            content = T0.asComposable<@Composable LazyGridItemScope.() -> Unit>(content),
        )

    /**
     * The end of a composable `when` that matched no branch: opens and closes the branch's group
     * under [key], and gives the exception to throw.
     */
    @JvmStatic
    fun M(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        // Opening and then closing the group keeps the composer's group stack balanced for the
        // branch that matched nothing.
        composer.startReplaceGroup(key)
        // When isNode is set, the group is closed with endNode instead of endReplaceGroup.
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        // The exception is returned, not thrown, so the caller does the throw after the composer
        // is consistent.
        return NoWhenBranchMatchedException()
    }

    /** rememberCoroutineScope's slot: keeps [scope] in the composition, cancelled when it leaves. */
    @JvmStatic
    internal fun D(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        // The holder cancels scope when the composition forgets it.
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        // Stores the holder in the current remembered slot. The caller must be at the slot
        // rememberCoroutineScope uses.
        composer.updateRememberedValue(holder)
        return holder
    }
}
