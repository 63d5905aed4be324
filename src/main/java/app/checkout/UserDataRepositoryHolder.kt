/*
 * Holds a UserDataRepository, exposing it through a read-only property.
 */
package app.checkout

import room.UserDataRepository

class UserDataRepositoryHolder(val userDataRepository: UserDataRepository)
