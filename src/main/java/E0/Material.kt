/*
 * Exposes material3's theme locals, color and text style shortcuts and several composables as
 * static functions. Each composable wrapper decodes the caller's default mask argument by argument
 * and puts the library default wherever a bit is set. It then runs the real composable in a lambda
 * invoked with the caller's Composer. Colors, sizes and elevations arrive as raw Longs or Floats
 * and are rebuilt into their Compose types first. Every wrapper must therefore be called while
 * that composer is composing, and the bit positions must match the argument order of the
 * composable it forwards to.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package E0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// material3 under its shrunk names. Composer-level calls pass the arguments of the real composable,
// with a mask whose bit i asks for the default of argument i; the call is handed on as the
// (Composer, Int) function that a composable lambda compiles to.

typealias j0_2 = ColorScheme
typealias U5_2 = Typography

/**
 * Casting the composable lambda to a function of Composer and Int lets plain code run it inside
 * the current composition with a zero changed mask.
 */
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * True when bit index of the mask is set, meaning the argument at that position takes its default;
 * a mask of 0b1010 defaults arguments 1 and 3.
 */
private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/** LocalColorScheme */
object l0_2 {
    /**
     * A static handle on the color scheme local, through which callers read the scheme of the
     * enclosing theme.
     */
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** LocalTypography */
object V5_2 {
    /**
     * A static handle on the typography local, read the same way as the color scheme local.
     */
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

// ColorScheme's colors in declaration order.
val ColorScheme.a: Color get() = primary
/**
 * Each getter reads its color from the scheme it is called on, so the result follows whichever
 * theme supplied that scheme.
 */
val ColorScheme.c: Color get() = primaryContainer
val ColorScheme.d: Color get() = onPrimaryContainer
val ColorScheme.e: Color get() = inversePrimary
val ColorScheme.f: Color get() = secondary
val ColorScheme.j: Color get() = tertiary
val ColorScheme.k: Color get() = onTertiary
val ColorScheme.q: Color get() = onSurface
val ColorScheme.s: Color get() = onSurfaceVariant

// Typography's styles in declaration order.
val Typography.i: TextStyle get() = titleSmall
val Typography.o: TextStyle get() = labelSmall

/** Text */
object K5_2 {
    /**
     * Takes the color as the raw bits of a Color and forwards to the Color overload; when bit 2 is
     * set those bits are ignored and Color.Unspecified is passed.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = b(
        text, modifier, if (default.isDefault(2)) Color.Unspecified else Color(color.toULong()), fontSize, fontStyle,
        fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, onTextLayout, style, composer, changed, changed1, default,
    )

    /**
     * Bit positions follow Text's parameters with text at 0, so bit 1 is the modifier and bit 16
     * the style.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = compose(composer) {
        // A null modifier or style falls back to Modifier or LocalTextStyle.current even when its
        // bit is clear. The size, spacing and line height are rebuilt from packed Longs, and
        // overflow from its Int value.
        Text(
            text = text,
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            color = if (default.isDefault(2)) Color.Unspecified else color,
            fontSize = if (default.isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontStyle = if (default.isDefault(4)) null else fontStyle,
            fontWeight = if (default.isDefault(5)) null else fontWeight,
            fontFamily = if (default.isDefault(6)) null else fontFamily,
            letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration = if (default.isDefault(8)) null else textDecoration,
            textAlign = if (default.isDefault(9)) null else textAlign,
            lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            onTextLayout = if (default.isDefault(15)) null else onTextLayout,
            style = if (default.isDefault(16)) LocalTextStyle.current else style ?: LocalTextStyle.current,
        )
    }
}

/** Icon */
object w2_2 {
    /**
     * Bit 2 is the modifier and bit 3 the tint. A defaulted tint takes LocalContentColor at call
     * time; otherwise the Long is rebuilt into a Color.
     */
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose(composer) {
            Icon(
                imageVector, contentDescription,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) LocalContentColor.current else Color(tint.toULong()),
            )
        }
}

/** IconButton */
object l4_2 {
    /**
     * onClick must be a no-argument function and content a composable lambda, because both are
     * cast to those types.
     */
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Unit>, composer: Composer,
        changed: Int, default: Int,
    ) = compose(composer) {
        // Bit 3 or a null colors both take iconButtonColors from the current theme, and bit 2
        // keeps the button enabled.
        IconButton(
            onClick = onClick as () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(2)) true else enabled,
            colors = if (default.isDefault(3)) IconButtonDefaults.iconButtonColors() else colors ?: IconButtonDefaults.iconButtonColors(),
            interactionSource = if (default.isDefault(4)) null else interactionSource,
            content = content as @Composable () -> Unit,
        )
    }
}

/** SheetState.hide */
suspend fun androidx.compose.material3.SheetState.b() = hide()

/** SheetState.show */
suspend fun androidx.compose.material3.SheetState.e() = show()

/** Surface */
object t5_2 {
    // Surface takes no leading argument, so bit 0 here is the modifier. Elevations arrive as plain
    // Float dp values.
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        // The surface color is settled first because the default content color is derived from it:
        // with bits 2 and 3 set, content gets contentColorFor the theme's surface color.
        val surfaceColor = if (default.isDefault(2)) androidx.compose.material3.MaterialTheme.colorScheme.surface else Color(color.toULong())
        // A set bit or a null shape gives a rectangle, and set bits give 0 dp for either
        // elevation.
        androidx.compose.material3.Surface(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            shape = if (default.isDefault(1)) androidx.compose.ui.graphics.RectangleShape else shape ?: androidx.compose.ui.graphics.RectangleShape,
            color = surfaceColor,
            contentColor = if (default.isDefault(3)) androidx.compose.material3.contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (default.isDefault(4)) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(tonalElevation),
            shadowElevation = if (default.isDefault(5)) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(shadowElevation),
            border = if (default.isDefault(6)) null else border,
            content = content as @Composable () -> Unit,
        )
    }
}

/** The label of the snackbar's action, or null where it has none. */
fun androidx.compose.material3.SnackbarData.b(): String? = visuals.actionLabel
