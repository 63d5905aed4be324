package app.license

import app.checkout.UserDataSource

/** The settings' content set list: selects the set with [code]. */
suspend fun UserDataSource.fetchByName(code: String) = userDataRepository.setSelectedConfig(code)

/** The settings' language list: selects the content language [code]. */
suspend fun UserDataSource.fetchByCode(code: String) = userDataRepository.setSelectedLanguage(code)

/** The settings' additional language list: selects the second language [code]. */
suspend fun UserDataSource.fetchByKey(code: String) = userDataRepository.setAdditionalLanguage(code)
