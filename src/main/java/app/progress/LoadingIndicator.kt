package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading spinner (app.ui.components.LoadingIndicator), under the name the purchase sheet uses. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = app.ui.components.LoadingIndicator(modifier)
