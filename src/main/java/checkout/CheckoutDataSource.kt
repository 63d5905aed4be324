package checkout

import room.UserDataRepository

/**
 * The content, licences and user data that a purchase is checked against, as the singleton
 * component hands them out: the question DAO, the local licence source and the user data.
 */
class CheckoutDataSource(
    val questionDao: Any,
    val licenseLocalSource: Any,
    val userDataRepository: UserDataRepository,
)
