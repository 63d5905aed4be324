/*
 * Supplies objects for a Dagger graph through static methods on a companion object: an OkHttp call
 * factory, Firebase analytics and remote config, a SourceHolder, a Room SearchDatabase and its
 * DAO. Each method builds or fetches its object and passes it through Dagger's
 * checkNotNullFromProvides, which throws if the result is null, so no null enters the graph. Most
 * methods take no arguments. provideSearchDatabase needs a Context, and provideSearchDao needs a
 * database, so the database is provided first.
 */
package app.di2

import android.content.Context
import android.os.Trace
import androidx.room.Room
import app.config.SettingsProxy
import db.ConnectionTask
import app.flow2.SourceHolder
import app.licence.LicenceValidator
import app.network.LoggingInterceptor
import tracing.traceName
import com.fenrorio.itheory.core.database.search.SearchDatabase
import com.fenrorio.itheory.core.network.retrofit.RetrofitInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.Call
import okhttp3.OkHttpClient

abstract class SearchDatabaseProvider : Factory<Any> {
    companion object {
        @JvmStatic
        fun provideStatisticHttpClient(): Call.Factory {
            // The finally block ends the trace section even if building the client throws, so
            // begin and end calls stay paired.
            Trace.beginSection("StatisticHttpClient".traceName())
            val result = try {
                // OkHttp runs application interceptors in the order they are added, so
                // LoggingInterceptor wraps RetrofitInterceptor for each call.
                OkHttpClient.Builder()
                    .addInterceptor(LoggingInterceptor())
                    .addInterceptor(RetrofitInterceptor(0))
                    .build()
            } finally {
                Trace.endSection()
            }
            return Preconditions.checkNotNullFromProvides(result)
        }

        @JvmStatic
        fun provideFirebaseAnalytics(): FirebaseAnalytics {
            return Preconditions.checkNotNullFromProvides(Firebase.analytics)
        }

        @JvmStatic
        fun provideRemoteConfig(): FirebaseRemoteConfig =
            Preconditions.checkNotNullFromProvides(Firebase.remoteConfig)

        @JvmStatic
        fun provideNetworkDataSource(): SourceHolder {
            // Both licence values are read from the shared SettingsProxy singleton when this
            // method runs, so the validator keeps whatever the getters return at that moment.
            val proxy = SettingsProxy.INSTANCE
            return Preconditions.checkNotNullFromProvides(
                SourceHolder(
                    LicenceValidator(
                        appId = proxy.getRegion(),
                        secretKey = proxy.getModel()
                    )
                )
            )
        }

        @JvmStatic
        fun provideSearchDatabase(
            context: Context
        ): SearchDatabase =
            Preconditions.checkNotNullFromProvides(
                Room.databaseBuilder(context, SearchDatabase::class.java, "nia-database").build()
            )

        @JvmStatic
        fun provideSearchDao(database: SearchDatabase): ConnectionTask =
            Preconditions.checkNotNullFromProvides(database.getSearchDao())
    }
}
