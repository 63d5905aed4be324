package app.model

/** What a licence or voucher redemption gives: the redeemed licence, or an error. */
sealed interface ServiceResult
