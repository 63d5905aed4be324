/*
 * A suspend function object that logs the group name, then asks the view model's license
 * repository to delete that group's license.
 */
package app.license

import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope

class DeleteLicenseJob(
    private val groupName: String,
    private val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("Deleting license for group $groupName")
        viewModel.licenseRepository.deleteLicense(groupName)
    }
}
