/*
 * Posts a subscription request that sends campaignName as the email address, along with app,
 * topic, locale and platform attributes. The request goes to the theme's list endpoint, and the
 * job reports only whether the HTTP response succeeded.
 */
package app.campaign

import app.config.SettingsProxy
import app.network.model.CustomField
import app.network.model.SubscriptionRequest
import java.util.Locale

class FetchCampaignJob(private val campaignName: String, private val service: CampaignHttpClient) {
    suspend fun fetch(): Boolean {
        val fields = listOf(
            Pair("bundleid", "de_boat_standard"),
            Pair("app", SettingsProxy.INSTANCE.userAgent),
            Pair("topic", SettingsProxy.INSTANCE.unit.label),
            Pair("country", Locale.getDefault().country),
            Pair("language", Locale.getDefault().language),
            Pair("platform", "android"),
            Pair("source", "app"),
        ).map { pair -> CustomField(pair.first, pair.second) }
        val request = SubscriptionRequest(
            emailAddress = campaignName,
            customFields = ArrayList(fields),
        )

        val response =
            service.campaignApi.postSubscriberAttributes("${SettingsProxy.INSTANCE.theme.listId}.json", request)
        return response.isSuccessful
    }
}
