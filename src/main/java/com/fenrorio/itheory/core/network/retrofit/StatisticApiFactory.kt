/*
 * Builds a Retrofit service against the statistics address that converts JSON with the injected
 * Json instance. It implements SyncApi by delegating the action upload to syncActionsJob.
 */
package com.fenrorio.itheory.core.network.retrofit

import android.os.Trace
import app.model.LocalAction
import dagger.Lazy
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import remote.SyncApi
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import settings.Settings
import tracing.traceName

class StatisticApiFactory(
    networkJson: Json,
    okHttpStatisticCallFactory: Lazy<Call.Factory>,
): SyncApi {

    val api: QuestionService

    init {
        Trace.beginSection("RetrofitStatistic".traceName())
        try {
            // The OkHttp factory is resolved lazily per request, as in the ranking client, and the
            // trace section closes even if construction throws.
            api = Retrofit.Builder()
                .baseUrl(Settings.config.statisticAddress())
                .callFactory { request ->
                    okHttpStatisticCallFactory.get().newCall(request)
                }
                .addConverterFactory(
                    networkJson.asConverterFactory(
                        "application/json".toMediaType(),
                    ),
                )
                .build()
                .create(QuestionService::class.java)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * The list is copied into a new ArrayList. coroutineScope makes every async post started by
     * the job a child, so this returns only after all of them finish.
     */
    override suspend fun sendActions(actions: List<LocalAction>): Boolean =
        coroutineScope { syncActionsJob(ArrayList(actions), this@StatisticApiFactory) }
}
