/*
 * Passes the SuccessState constructor as the suspend transform that FeedViewModel's combine takes.
 */
package app.dialog

internal val successStateFactory: suspend (String?, Int?, Int?) -> SuccessState = ::SuccessState
