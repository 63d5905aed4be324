/*
 * Delegates each Retrofit call to the owning CampaignHttpClient's current OkHttp client.
 */
package app.campaign

import okhttp3.Call
import okhttp3.Request

internal class ClientInterceptor(private val client: CampaignHttpClient) : Call.Factory {
    override fun newCall(request: Request): Call {
        return client.httpClient.newCall(request)
    }
}
