package app.checkout

import app.lesson.MappedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class UserDataSource(private val userDataRepository: app.room.UserDataRepository) {
    fun observeUserData() =
        MappedFlow(userDataRepository.flow, 6).distinctUntilChanged()
}
