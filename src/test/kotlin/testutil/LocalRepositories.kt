/*
 * Builds the app's LocalRepository for a test from an open local database and settings repository,
 * passing the database, seven of its DAOs and statistic components built over plain OkHttp.
 */
package testutil

import android.content.Context
import app.flow2.LocalRepository
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import com.fenrorio.itheory.core.network.retrofit.RetrofitStatisticClient
import com.fenrorio.itheory.core.network.retrofit.StatisticApiFactory
import dagger.Lazy
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.OkHttpClient
import room.UserDataRepository

/** The app's local repository over [database]'s DAOs, with the statistic client over plain OkHttp. */
fun localRepository(context: Context, database: LocalDatabase_Impl, settings: UserDataRepository): LocalRepository {
    // Each get() on this Lazy runs the lambda again, so every get() builds a new OkHttpClient and
    // none exists until something asks for one.
    val http = Lazy<Call.Factory> { OkHttpClient() }
    return LocalRepository(
        database, database.questionStatsDao(), database.questionStoreDao(), database.sessionDao(),
        database.configDao(), database.localDao(), database.localTestDao(),
        StatisticApiFactory(Json, http), RetrofitStatisticClient(http, context), settings,
    )
}
