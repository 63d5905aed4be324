/*
 * Fetches a player's ranking list over a Retrofit service that parses XML and sends local test
 * results, both implementing ScoreNetworkDataSource. The service is built once in init against the
 * configured server address. fetchRanking hands the coroutine continuation to a request helper,
 * then maps the returned persons into a ScoreUser. sendTests first obtains an installation id,
 * then passes it to a test sync step, both on the IO dispatcher.
 */
package com.fenrorio.itheory.core.network.retrofit

import android.content.Context
import android.os.Trace
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.LocalTest
import app.model.ScoreRank
import app.model.ScoreUser
import com.fenrorio.itheory.core.network.model.Ranks
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.Call
import remote.ScoreNetworkDataSource
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import settings.Settings
import tracing.traceName
import java.util.Locale

class RetrofitStatisticClient(
    okHttpStatisticCallFactory: Lazy<Call.Factory>,
    val context: Context,
) : ScoreNetworkDataSource {
    val service: RanksApi

    init {
        // The trace section wraps only the service construction, and the finally block ends it
        // even if building fails, for example on an invalid base URL.
        Trace.beginSection("RetrofitStatistic".traceName())
        try {
            // The call factory lambda calls Lazy.get() only when a request is made, so the
            // underlying call factory is not created during construction.
            service =
                Retrofit.Builder()
                    .baseUrl(Settings.config.serverAddress())
                    .callFactory { request -> okHttpStatisticCallFactory.get().newCall(request) }
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build()
                    .create(RanksApi::class.java)
        } finally {
            Trace.endSection()
        }
    }

    override suspend fun fetchRanking(
        mode: String,
        questionTitle: String
    ): ScoreUser? {
        // For example, a locale country of "US" becomes "us". This is empty when the default
        // locale has no country.
        val country = Locale.getDefault().country.lowercase()
        val userAgent = Settings.config.userAgent()
        // The helper receives the continuation. It either returns a Ranks directly or returns the
        // suspended marker and resumes the continuation later. Because the continuation is
        // uninterceptored, the dispatcher is not re-applied on resumption.
        val ranks = suspendCoroutineUninterceptedOrReturn<Ranks> { continuation -> RankOfPlayerRequest.requestRankOfPlayer(
            service,
            country,
            userAgent,
            mode,
            questionTitle, continuation
        ) }
        // Only the first person's id identifies the user. A blank id falls back to the empty
        // string.
        val userId = ranks.persons
            .firstOrNull()?.id
            ?: ""
        // Returns null for an empty list, or when the first person's id is empty. For example,
        // persons [{id "", rank 3}] yields null.
        return if (userId.isNotEmpty() && ranks.persons.isNotEmpty()) {
            ScoreUser(
                userId,
                ArrayList(ranks.persons.map {
                    ScoreRank(
                        rank = it.rank,
                        scope = it.scope,
                    )
                }),
            )
        } else {
            null
        }
    }

    override suspend fun sendTests(requests: List<LocalTest>, label: String): ScoreUser? {
        // The installation id is resolved completely before the sync starts, because the sync
        // receives it as an argument.
        val installationId = withContext(Dispatchers.IO) {
             InstallationIdCoroutine(this@RetrofitStatisticClient).installationId()
        }
        return withContext(Dispatchers.IO) {
             with(SyncTestsCoroutine(requests, installationId, label, this@RetrofitStatisticClient)) { syncTests() }
        }
    }
}
