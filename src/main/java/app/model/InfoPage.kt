/*
 * Gives the purchase sheet's info pages as static link types. AGB and PRIVACY hold the same
 * constant, so comparing the two returns true.
 */
package app.model

/**
 * The info pages the purchase sheet links, by the link type the link query takes: the terms
 * (AGB) are typed as a privacy link, as StateFlowCollector's link list types them.
 */
object InfoPage {
    @JvmField
    val AGB = DialogLinkType.PRIVACY

    @JvmField
    val PRIVACY = DialogLinkType.PRIVACY

    @JvmField
    val ADMIN_UNLOCK = DialogLinkType.ADMIN_UNLOCK
}
