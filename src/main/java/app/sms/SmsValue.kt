package app.sms

/** A barcode's text message: the message, the number and whether it was sent. */
class SmsValue(@JvmField val message: String?, @JvmField val phoneNumber: String?, @JvmField val sent: Boolean)
