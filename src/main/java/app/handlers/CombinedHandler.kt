/*
 * Routes a header tap: a banner goes to the link handler by its deep link, and anything else goes
 * to the item handler.
 */
package app.handlers

import app.model.BannerItem

/** Kind 3: a tapped banner opens its deep link through [onLink]; anything else (a category) goes to [onItem]. */
class CombinedHandler(private val onLink: (Any?) -> Unit, private val kind: Int, private val onItem: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is BannerItem) onLink(value.deepLink) else onItem(value)
    }
}
