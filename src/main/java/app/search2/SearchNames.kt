package app.search2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.model.Question

// The library members the search's compiled lambdas call under their shrunk names.

/** AnnotatedString.getStringAnnotations(start, end) */
internal fun AnnotatedString.c(start: Int, end: Int) = getStringAnnotations(start, end)

/** AnnotatedString.Builder.pushStyle */
internal fun AnnotatedString.Builder.f(style: SpanStyle): Int = pushStyle(style)

/** AnnotatedString.Builder.append */
internal fun AnnotatedString.Builder.c(text: String) = append(text)

/** AnnotatedString.Builder.pop(index) */
internal fun AnnotatedString.Builder.d(index: Int) = pop(index)

/** AnnotatedString.Builder.toAnnotatedString */
internal fun AnnotatedString.Builder.g(): AnnotatedString = toAnnotatedString()

/** FontWeight.Bold */
internal val FontWeight.Companion.g: FontWeight get() = FontWeight.Bold

/** kotlin.collections' firstOrNull */
internal fun <T> Ab.t_2.H0(list: List<T>): T? = list.firstOrNull()

/** A found question's key in the result grid: its code. */
internal val Question.id: String get() = code
