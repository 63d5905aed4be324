package app.test.model

/** Where a licence comes from; the order is the one SubscriptionDao.toDbValue switches on. */
enum class LicenseType { PURCHASE, VOUCHER, ADMIN }
