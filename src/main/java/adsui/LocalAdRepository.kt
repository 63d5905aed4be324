package adsui

import androidx.compose.runtime.staticCompositionLocalOf
import handlers.AdRepository
import handlers.ContextHandler

/** The activity's ad repository for the composables that show ads. */
val LocalAdRepository = staticCompositionLocalOf<AdRepository> { ContextHandler() }
