/*
 * Two spacers sized to the top and bottom safe-drawing insets, used as the first and last list
 * items so the category content starts and ends clear of the system bars.
 */
package app.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CategoryTopSpacer() {
    Spacer(
        modifier = Modifier
            .windowInsetsTopHeight(WindowInsets.safeDrawing)
    )
}

@Composable
fun CategorySpacer() {
    Spacer(
        modifier = Modifier
            .windowInsetsBottomHeight(WindowInsets.safeDrawing)
    )
}
