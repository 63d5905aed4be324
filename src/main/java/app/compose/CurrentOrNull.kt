package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/** The value this composition local provides here. */
@Composable
@ReadOnlyComposable
fun <T> CompositionLocal<T>.currentOrNull(): T? = current
