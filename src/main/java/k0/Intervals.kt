package k0

import androidx.compose.foundation.lazy.LazyListInterval

/**
 * A lazy list interval (g_2) as compiled code builds it: its item content handed in as the
 * composable lambda object that composer-level code holds.
 */
internal fun g_2(key: ((Int) -> Any)?, type: (Int) -> Any?, item: Any): LazyListInterval =
    LazyListInterval(key, type, T0.asComposable(item))
