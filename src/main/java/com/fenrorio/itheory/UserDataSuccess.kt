/*
 * The marker state holding loaded user data, printed as Success.
 */
package com.fenrorio.itheory

import app.model.UserData

data class UserDataSuccess(val userData: UserData) : TheoryMarker {
    override fun toString(): String = "Success(userData=$userData)"
}
