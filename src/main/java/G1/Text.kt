/*
 * Rebuilds a SpanStyle from packed arguments and a default mask, and gives AnnotatedString and its
 * builder shorter names. Colors arrive as the raw bits of a Color. Text units arrive as a Long
 * with the unit type in the high 32 bits and the float's bits in the low 32. A set mask bit drops
 * the passed value in favor of unspecified or null.
 */
package G1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Compose UI's text types under their shrunk names.
typealias f_2 = AnnotatedString
typealias c_2 = AnnotatedString.Builder

/**
 * SpanStyle's constructor as compiled code calls it: colors and sizes packed, then the mask of the
 * arguments left at their defaults (bit i for the i-th argument).
 */
fun B_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, defaults: Int,
): SpanStyle {
    // The inverse of E0's isDefault: true when the bit is clear, meaning the caller gave that
    // argument. A mask of 0b11 leaves both color and fontSize unspecified.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Nullable arguments go through takeIf, so a set bit yields null whatever was passed. Color
    // and TextUnit fields fall back to their Unspecified values instead.
    return SpanStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = fontWeight.takeIf { given(2) },
        fontStyle = fontStyle.takeIf { given(3) },
        fontSynthesis = fontSynthesis.takeIf { given(4) },
        fontFamily = fontFamily.takeIf { given(5) },
        fontFeatureSettings = fontFeatureSettings.takeIf { given(6) },
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        baselineShift = baselineShift.takeIf { given(8) },
        textGeometricTransform = textGeometricTransform.takeIf { given(9) },
        localeList = localeList.takeIf { given(10) },
        background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = textDecoration.takeIf { given(12) },
        shadow = shadow.takeIf { given(13) },
    )
}

/** A text unit from its packed form: the unit's type in the high word (1 sp, 2 em), the value's bits low. */
private fun textUnit(packed: Long): TextUnit {
    // The low word holds the float's bits: 0x141600000 has type 1 and bits 0x41600000, which gives
    // 14.0 sp.
    val value = Float.fromBits(packed.toInt())
    // Any type other than 1 or 2, including 0, gives Unspecified and drops the value.
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
