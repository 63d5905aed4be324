package app.config

/** The licence a flavour starts users on: WEB, a licence bought on the web and redeemed in the app. */
enum class LicenseType { WEB }
