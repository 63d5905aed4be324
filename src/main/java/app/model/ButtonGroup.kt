/*
 * Five groups whose ordinals follow the listed order, from SELECTED at 0 to UNLOCKED at 4.
 */
package app.model

/**
 * Where a content set or language stands on the settings screen: the selected one, the ones that
 * can be chosen, the locked ones (to buy or redeem), and the states of a purchase card. Groups are
 * shown in this order.
 */
enum class ButtonGroup {
    SELECTED,
    AVAILABLE,
    LOCKED,
    ACTIVE,
    UNLOCKED,
}
