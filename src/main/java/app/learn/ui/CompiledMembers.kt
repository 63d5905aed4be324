package app.learn.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.content.QRContent

// Library members under the shrunk names that DispatchingLambda's compiled bodies call them by.

/** TextFieldValue.annotatedString */
internal val TextFieldValue.a: AnnotatedString get() = annotatedString

/** AnnotatedString.text */
internal val AnnotatedString.b: String get() = text

/** QRResult.QRSuccess.content */
internal val QRResult.QRSuccess.a: QRContent get() = content

/** QRContent.rawValue */
internal fun QRContent.a(): String? = rawValue

/** QRResult.QRError.exception */
internal val QRResult.QRError.a: Exception get() = exception

/** Offset's packed value */
internal val Offset.a: Long get() = packedValue

/** MutableInteractionSource.tryEmit */
internal fun MutableInteractionSource.c(interaction: Interaction): Boolean = tryEmit(interaction)

/** The intervals of a lazy list's content (LazyListIntervalContent.intervals) */
internal val LazyListScope.c: MutableIntervalList<LazyListInterval> get() = (this as LazyListIntervalContent).intervals

/** MutableIntervalList.addInterval */
internal fun MutableIntervalList<LazyListInterval>.a(size: Int, interval: LazyListInterval) = addInterval(size, interval)
