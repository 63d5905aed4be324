/*
 * Re-exposes two values of Dimens, so the voucher sheet reads them through its own object.
 */
package app.design

import app.learn.cards.Dimens

/** The spacing the voucher sheet's button labels and set tags use, from the app's dimensions. */
object Spacing {
    /** Between a label or icon and what follows it in a row. */
    val itemGap = Dimens.itemSpacing

    val contentPadding = Dimens.contentPadding
}
