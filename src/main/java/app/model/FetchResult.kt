package app.model

/** The result of redeeming a licence: the licence, or an error. */
sealed interface FetchResult

/** A service call's result, under the name the result classes use. */
typealias ServiceResult = FetchResult
