package app.checkout

import room.UserDataRepository

/** Keeps [mail] as the user's contest mail. */
suspend fun UserDataRepository.loadUserData(mail: String) = setMail(mail)
