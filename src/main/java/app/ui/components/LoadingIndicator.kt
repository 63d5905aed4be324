/*
 * A centred circular spinner for screens whose content is still loading.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The spinner a screen shows while its content loads, centred in [modifier]. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize is added after the given modifier, so the box takes all the space left and
    // centres the indeterminate spinner in it.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
