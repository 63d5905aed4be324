package app.model

/** Why a licence key or voucher was not redeemed. */
enum class ServiceType {
    INVALID_LICENCE_KEY,
    EXPIRED,
    ALREADY_REDEEMED,
    INVALID_GROUP,
    UNKNOWN,
}
