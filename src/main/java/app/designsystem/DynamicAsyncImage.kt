package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** An image loaded from [imageUrl] as it becomes available. */
@Composable
fun DynamicAsyncImage(imageUrl: String, contentDescription: String?, modifier: Modifier = Modifier) =
    AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier)
