package app.checkout

import app.lesson.MappedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class UserDataSource(val userDataRepository: app.room.UserDataRepository, val kind: Int = 6) {
    /** The repository whose user data this source reads. */
    val source: app.room.UserDataRepository get() = userDataRepository

    val userData get() = userDataRepository.userData

    fun observeUserData() =
        MappedFlow(userDataRepository.flow, 6).distinctUntilChanged()

    /** The user's additional language; empty while none is set. */
    fun observeState() =
        userData.map { it.additionalLanguage ?: "" }.distinctUntilChanged()
}
