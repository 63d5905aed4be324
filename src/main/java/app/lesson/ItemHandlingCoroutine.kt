/*
 * Suspends while slideStore starts the given test as a slide.
 */
package app.lesson

import app.model.LocalTest

suspend fun TestViewModel.startSlide(test: LocalTest) {
    slideStore.startSlide(test)
}
