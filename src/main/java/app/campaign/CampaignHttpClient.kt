/*
 * Assembles the OkHttp client and the Retrofit-backed CampaignApi used for subscription calls. The
 * init block builds httpClient first, then builds the Retrofit instance with ClientInterceptor,
 * which reads httpClient on every request, so that order must stay. Responses and request bodies
 * are converted as JSON through the injected Json instance. Each build step runs inside its own
 * trace section.
 */
package app.campaign

import android.os.Trace
import app.actions.traceLabel
import app.config.SettingsProxy
import app.network.HeaderInterceptor
import app.retrofit.SerializationConverterFactory
import app.serialization.StringFormatSerializer
import com.fenrorio.itheory.core.network.retrofit.RetryInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import remote.LoaderOwner
import retrofit2.Retrofit
import settings.Settings
import kotlinx.serialization.json.Json

class CampaignHttpClient(
    networkJson: Json,
) : LoaderOwner {
    val httpClient: OkHttpClient

    val campaignApi: CampaignApi

    init {
        // The finally block ends the section even if the builder throws, keeping trace sections
        // balanced.
        Trace.beginSection(traceLabel("CampaignHttpClient"))
        try {
            httpClient = OkHttpClient.Builder().apply {
                interceptors().add(HeaderInterceptor())
                interceptors().add(RetryInterceptor(1))
            }.build()
        } finally {
            Trace.endSection()
        }

        Trace.beginSection(traceLabel("RetrofitCampaign"))
        try {
            campaignApi = Retrofit.Builder()
                .baseUrl(Settings.config.subscriptionAddress())
                .callFactory(ClientInterceptor(this))
                .addConverterFactory(
                    SerializationConverterFactory(
                        "application/json".toMediaType(),
                        StringFormatSerializer(networkJson),
                    )
                )
                .build()
                .create(CampaignApi::class.java)
        } finally {
            Trace.endSection()
        }
    }
}
