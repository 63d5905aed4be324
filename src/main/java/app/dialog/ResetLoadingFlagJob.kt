/*
 * Saves the chosen admin mode, then hides the admin field by clearing loadingFlow.
 */
package app.dialog

class ResetLoadingFlagJob(private val viewModel: DashboardViewModel, private val loading: Boolean) {
    suspend operator fun invoke() {
        viewModel.userRepository.logAppAdmin(loading)
        viewModel.loadingFlow.value = false
    }
}
