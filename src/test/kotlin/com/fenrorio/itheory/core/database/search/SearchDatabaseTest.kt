/*
 * Opens SearchDatabase under a fixed file name and writes recent queries through the DAO and
 * through RecentSearchRepository. It then closes the database and opens it again to read them
 * back. Upserts key on the query text, so adding a text again replaces its timestamp instead of
 * adding a row. Results come newest first and are capped by the count passed in. The reopen passes
 * only if the schema written on the first open matches what Room expects.
 */
package com.fenrorio.itheory.core.database.search

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.recent.RecentSearchRepository
import app.search.RecentSearchQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search database opens as the DI builds it and keeps each recent query once, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Both opens use the same name, so the second open sees the rows the first one wrote.
     */
    private fun open() = Room.databaseBuilder(context, SearchDatabase::class.java, "nia-database").build()

    private fun query(text: String, millis: Long) = RecentSearchQuery(text, Instant.fromEpochMilliseconds(millis))

    @Test
    fun recentQueriesAreKeptOnceNewestFirstAndCleared() = runBlocking {
        val database = open()
        val dao = database.getSearchDao()
        dao.upsertRecentSearchQuery(query("sign", 1_000L))
        dao.upsertRecentSearchQuery(query("speed", 2_000L))
        dao.upsertRecentSearchQuery(query("sign", 3_000L))
        // sign at 3,000 replaced sign at 1,000, leaving two rows with sign ahead of speed at
        // 2,000.
        assertEquals(listOf(query("sign", 3_000L), query("speed", 2_000L)), dao.getRecentSearchQueries(10).first())
        // A limit of 1 keeps only the newest query.
        assertEquals(listOf("sign"), dao.getRecentSearchQueries(1).first().map { it.query })

        // The repository stamps a query with the current time, so a query searched again moves to the top.
        val repository = RecentSearchRepository(dao)
        // The current time is far above 3,000, so speed overtakes sign.
        repository.insertOrReplaceRecentSearch("speed")
        assertEquals(listOf("speed", "sign"), repository.getRecentSearchQueries(10).first().map { it.query })
        database.close()

        // Opened again, the stored schema passes the delegate's check and the rows are still there.
        val reopened = open()
        val reopenedRepository = RecentSearchRepository(reopened.getSearchDao())
        // Both queries survived the close.
        assertEquals(2, reopenedRepository.getRecentSearchQueries(10).first().size)
        reopenedRepository.clearRecentSearches()
        assertEquals(emptyList<RecentSearchQuery>(), reopenedRepository.getRecentSearchQueries(10).first())
        reopened.close()
    }
}
