package app.model

/**
 * What an info link of the settings and dashboard dialogs is: the imprint, the FAQ, the data
 * deletion, the terms and privacy, the feedback contact or the admin unlock. UNKNOWN is a link's
 * type until one is given.
 */
enum class DialogLinkType { UNKNOWN, IMPRESSUM, FAQ, USER_DELETE, AGB, PRIVACY, CONTACT, ADMIN_UNLOCK }

/** The link type under the name DialogLinks declares it by. */
typealias UnitResult = DialogLinkType

/** The link types under the name the settings link query takes them by. */
typealias QueryType = DialogLinkType
