/*
 * Returns early without a selected test; otherwise toggles its filter.
 */
package app.lesson

suspend fun TestViewModel.refreshSessionState() {
    val record = uiState.value?.selectedTest() ?: return
    toggleFilterValue(record)
}
