/*
 * Suspends until the view model's loader finishes its load call.
 */
package app.learn.ui2

suspend fun loadStateCollector(viewModel: ExamViewModel) {
    viewModel.loader.load()
}
