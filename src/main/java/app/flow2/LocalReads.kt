/*
 * Reads the local database's single info row and a content set's achievements by hand. The
 * one-shot and the observed achievement reads both run readByConfig, so its column mapping is the
 * one place to change.
 */
package app.flow2

import app.database.queries.ConfigDao
import app.database.queries.LocalDao
import app.test.model.LocalAchievement
import app.test.model.LocalInfo
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import util.createQueryFlow
import util.executeQuery

// The three reads of the local database that LocalRepository calls besides the DAOs' query
// methods (app.database.queries.LocalDaoQueries): the stored content version and a content set's
// achievements, read as those query methods read their rows.

/** The stored content version, or null before the first content sync. */
internal suspend fun ConfigDao.getInfo(): LocalInfo? = executeQuery(database, false, null, Callable {
    // LIMIT 1 with moveToFirst: an empty table gives null, and only the first row returned is
    // read.
    database.query("SELECT * FROM `info` LIMIT 1", null).use { cursor ->
        if (!cursor.moveToFirst()) return@Callable null
        // A null id stays null rather than becoming the 0 that getLong would give, so a missing id
        // isn't mistaken for 0.
        val id = cursor.getColumnIndexOrThrow("id")
        LocalInfo(
            if (cursor.isNull(id)) null else cursor.getLong(id),
            cursor.getString(cursor.getColumnIndexOrThrow("version")),
            cursor.getLong(cursor.getColumnIndexOrThrow("updated")),
        )
    }
})

/**
 * Runs on the calling thread with config bound as a parameter; column indices are found once
 * before the loop, and each item's config is the argument, not a column.
 */
private fun LocalDao.readByConfig(config: String): List<LocalAchievement> =
    database.query("SELECT * FROM `achievements` WHERE config = ?", arrayOf(config)).use { cursor ->
        val unlocked = cursor.getColumnIndexOrThrow("unlocked")
        val achievement = cursor.getColumnIndexOrThrow("achievement")
        val date = cursor.getColumnIndexOrThrow("date")
        val id = cursor.getColumnIndexOrThrow("id")
        val items = ArrayList<LocalAchievement>(cursor.count)
        while (cursor.moveToNext()) {
            // Any non-zero unlocked counts as true; the achievement text is converted by
            // LocalDao.stringToTestType with this DAO.
            items += LocalAchievement(
                cursor.getInt(unlocked) != 0,
                config,
                LocalDao.stringToTestType(this, cursor.getString(achievement)),
                cursor.getLong(date),
                if (cursor.isNull(id)) null else cursor.getLong(id),
            )
        }
        items
    }

/** The achievements stored for a content set, read again whenever the achievements change. */
internal fun LocalDao.observeByConfig(config: String): Flow<List<LocalAchievement>> =
    createQueryFlow(database, false, arrayOf("achievements"), Callable { readByConfig(config) })

internal suspend fun LocalDao.getByConfig(config: String): List<LocalAchievement> =
    executeQuery(database, false, null, Callable { readByConfig(config) })
