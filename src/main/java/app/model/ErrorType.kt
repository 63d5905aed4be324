package app.model

/** Why redeeming a licence key or voucher failed. */
enum class ErrorType { INVALID_LICENCE_KEY, ALREADY_REDEEMED, EXPIRED, INVALID_GROUP, UNKNOWN }

/** The kind of a failed service call, under the name ErrorResult uses. */
typealias ServiceType = ErrorType
