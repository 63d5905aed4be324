/*
 * Finds an unfinished test to resume by matching a stored test row on set, mode, category and
 * sequence. The read runs on the IO dispatcher.
 */
package app.checkout

import androidx.room.RoomSQLiteQuery
import app.flow2.SessionManager
import app.model.ContentMode
import app.model.SetConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The id of the newest test of [set] in [mode] that is not finished, started for the category
 * [name] and [sequence] (as startSession stores them), or null when there is none.
 */
suspend fun SessionManager.findActiveTestId(mode: ContentMode, set: SetConfig, name: String, sequence: Int): Long? {
    val query = RoomSQLiteQuery.acquire(
        "SELECT id FROM localtest WHERE config = ? AND mode = ? AND category = ? AND sequence = ? AND state != ? ORDER BY id DESC LIMIT 1",
        5,
    )
    // Placeholders are numbered from 1 and must follow the order in the SQL: config, mode,
    // category, sequence, then the excluded state.
    query.bindString(1, set.contentId)
    query.bindString(2, mode.name)
    query.bindString(3, name)
    query.bindLong(4, sequence.toLong())
    query.bindString(5, "FINISHED")
    return withContext(Dispatchers.IO) {
        try {
            dispatcher.database.query(query, null).use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
            }
        } finally {
            // The query goes back to its pool even when the read throws.
            query.release()
        }
    }
}
