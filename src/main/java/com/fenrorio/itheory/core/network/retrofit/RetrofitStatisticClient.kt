package com.fenrorio.itheory.core.network.retrofit

import android.content.Context
import android.os.Trace
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.LocalAction
import app.model.ScoreRank
import app.model.ScoreUser
import okhttp3.Call
import remote.ScoreNetworkDataSource
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import settings.Settings
import tracing.traceName
import java.util.Locale

class RetrofitStatisticClient(
    okHttpStatisticCallFactory: Lazy<Call.Factory>,
    private val context: Context,
) : ScoreNetworkDataSource {
    private val service: RanksApi

    init {
        // The section is closed in finally so a failure while building the client still leaves the
        // trace balanced.
        Trace.beginSection("RetrofitStatistic".traceName())
        try {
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
        // The country is lowercased, so a default locale of en_US sends "us".
        val country = Locale.getDefault().country.lowercase()
        val userAgent = Settings.config.userAgent()
        val ranks = RanksCalls.fetchRanks(
            service,
            country,
            userAgent,
            mode,
            questionTitle
        )
        // The user id is taken from the first person only; an empty list gives an empty id.
        val userId = ranks.persons
            .firstOrNull()?.id
            ?: ""
        // An empty id or no ranked persons yields null rather than a user with no rankings.
        return if (userId.isNotEmpty() && ranks.persons.isNotEmpty()) {
            ScoreUser(
                userId = userId,
                rankings = ranks.persons.map {
                    ScoreRank(
                        rank = it.rank,
                        scope = it.scope,
                    )
                },
            )
        } else {
            null
        }
    }

    override suspend fun syncActions(requests: ArrayList<LocalAction>, label: String): Boolean {
        val installationId = withContext(Dispatchers.IO) {
             getInstallationId(context)
        }
        // Both steps run on the IO dispatcher; the installation id is read before the actions are
        // sent.
        return withContext(Dispatchers.IO) {
             syncActionsJob(requests, installationId, label, context)
        }
    }
}
