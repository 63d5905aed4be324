/*
 * Calls coil-compose's AsyncImage from composer-level code and puts defaults in place of arguments
 * passed as null. A null modifier becomes the empty Modifier, a null fallback uses error, and a
 * null contentScale gives ContentScale.Fit. The loading and success callbacks are cast to coil's
 * state types. The content lambda runs through its (Composer, Int) form with changed flags 0, so
 * AsyncImage is placed inside the caller's group.
 */
@file:Suppress("UNCHECKED_CAST")

package T4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/** Coil's AsyncImage as composer-level code calls it, handed on to coil-compose. */
object p_2 {
    @JvmStatic
    fun b(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?, error: Painter?,
        fallback: Painter?, onLoading: Function1<*, *>?, onSuccess: Function1<*, *>?, contentScale: ContentScale?,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                error = error,
                fallback = fallback ?: error,
                onLoading = onLoading as ((AsyncImagePainter.State.Loading) -> Unit)?,
                onSuccess = onSuccess as ((AsyncImagePainter.State.Success) -> Unit)?,
                contentScale = contentScale ?: ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
