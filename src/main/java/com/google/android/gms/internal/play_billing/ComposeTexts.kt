/*
 * Kotlin composables and helpers that the Java class q1_2 forwards to. Each composable method
 * wraps its content in a lambda and runs it under the caller's Composer with change bits 0. The
 * remaining two methods are plain conversions: one builds a named navigation argument, the other
 * works on packed Constraints, taking and returning the raw Long.
 */
@file:Suppress("UNCHECKED_CAST")

package com.google.android.gms.internal.play_billing

import androidx.compose.ui.unit.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/** The composables behind q1_2's text members, run under the caller's composer. */
internal object ComposeTexts {
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A section header: the title in the title style, padded. */
    @JvmStatic
    fun sectionHeader(title: String, composer: Composer) = compose(composer) {
        // Fixed 16 dp horizontal and 8 dp vertical padding around the title; callers cannot change
        // it.
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    /** Styled text. */
    @JvmStatic
    fun annotatedText(text: AnnotatedString, modifier: Modifier?, composer: Composer) = compose(composer) {
        // A null modifier from Java becomes the empty Modifier.
        Text(text = text, modifier = modifier ?: Modifier)
    }

    /**
     * The builder arrives with erased types and is cast to a NavArgumentBuilder extension, so it
     * must take that builder as its only argument.
     */
    @JvmStatic
    fun argument(builder: Function1<*, *>, name: String): NamedNavArgument =
        navArgument(name, builder as NavArgumentBuilder.() -> Unit)

    /** Constraints.offset on packed constraints: the bounds grown by [horizontal] and [vertical]. */
    @JvmStatic
    fun offsetConstraints(constraints: Long, horizontal: Int, vertical: Int): Long =
        androidx.compose.ui.unit.Constraints(constraints).offset(horizontal, vertical).value
}
