/*
 * Bundles the question store, local licence source and user settings that product syncing reads.
 */
package app.checkout

import app.flow2.LicenseLocalSource
import app.flow2.QuestionDao
import app.runtime2.UserDataRepository

internal class ContentSyncContext(
    val contentRepository: QuestionDao,
    val licenseRepository: LicenseLocalSource,
    val settings: UserDataRepository,
)
