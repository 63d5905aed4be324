package app.model

/**
 * The info pages the purchase sheet links, by the link type the link query takes: the terms
 * (AGB), the privacy policy and the admin unlock.
 */
object InfoPage {
    @JvmField
    val AGB = DialogLinkType.AGB

    @JvmField
    val PRIVACY = DialogLinkType.PRIVACY

    @JvmField
    val ADMIN_UNLOCK = DialogLinkType.ADMIN_UNLOCK
}
