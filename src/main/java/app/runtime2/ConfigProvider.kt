/*
 * Builds banner items, resolving their title and subtitle string resources through the context.
 */
package app.runtime2

import android.content.Context
import app.flow.mapper.ConfigStore
import app.model.BannerItem

/** Makes the learn home's banners: their texts from the app's strings, and the config store's checks. */
class ConfigProvider(val context: Context, val configStore: ConfigStore) {
    /**
     * An unknown resource id throws when its string is read.
     */
    fun createBanner(code: String, title: Int, subtitle: Int, deepLink: String): BannerItem =
        BannerItem(code, context.getString(title), context.getString(subtitle), deepLink)
}
