package app.designsystem.image

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** A square image of [size] loaded from [url], its corners rounded by [cornerRadius]. */
@Composable
fun UrlImage(url: String, contentDescription: String?, size: Dp, cornerRadius: Dp, modifier: Modifier = Modifier) =
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.size(size).clip(RoundedCornerShape(cornerRadius)),
        contentScale = ContentScale.Crop,
    )
