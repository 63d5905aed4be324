/*
 * Starts two loads for the same key at once in the caller's scope and waits for both, returning
 * them in launch order: the repository's user data at index 0 and the fetched campaign at index 1.
 * The host's owner must be a CampaignHttpClient, or the cast throws and awaitAll fails.
 */
package app.checkout

import app.campaign.CampaignHttpClient
import app.campaign.FetchCampaignJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import loader.LoaderHost

suspend fun CoroutineScope.combinedLoad(loaderHost: LoaderHost, key: String): List<Any?> =
    listOf(
        async { loaderHost.repository.loadUserData(key) },
        async {
            val client = loaderHost.owner as CampaignHttpClient
            // The campaign fetch is moved to the IO dispatcher, while the repository load runs on
            // whatever dispatcher the caller's scope uses.
            withContext(Dispatchers.IO) { FetchCampaignJob(key, client).fetch() }
        }
    ).awaitAll()
