/*
 * UserFeedsLoading is a data object, so it holds no fields and its toString is its name.
 */
package app.dialog

/** The settings info dialog's state: UserFeedsLoading until every source has emitted, then AdminState. */
sealed interface UserFeedsState

data object UserFeedsLoading : UserFeedsState
