package app.lesson

import app.ui.MultiActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.Settings

/**
 * Loads the given slide when online, otherwise clears the cached entry.
 * Runs [onFallback] when the load reports failure.
 */
internal suspend fun TestViewModel.contentSync(
    slideId: String,
    onFallback: MultiActionLambda
) {
    // When offline nothing is fetched and onFallback is not run.
    if (!connectivity.isInternetAvailable.value) {
        cacheManager.clearCache("ch.swift.autotheorie"); return
    }
    // The fetch runs on the IO dispatcher; the result check resumes in the caller's context.
    val loaded = withContext(Dispatchers.IO) {
        slideRepository.fetchSlide(
            slideId, Settings.config.slideAddress(), "ch.swift.autotheorie"
        )
    }
    if (!loaded) onFallback.invoke()
}
