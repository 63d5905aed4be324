package app.search2

import app.model.ContentMode
import app.runtime2.ProgressTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import room2.SqlStatement

/**
 * How many tests of [contentMode] the user has started in the category [namespace] (learn tests
 * keep their category), read once from the local database; null when the count can't be read.
 */
fun ProgressTracker.getTotalCount(contentMode: ContentMode, namespace: String): Flow<Long?> = flow {
    val statement = SqlStatement.acquire(2, "SELECT COUNT(*) FROM localtest WHERE mode = ? AND category = ?")
    statement.bindString(1, contentMode.name)
    statement.bindString(2, namespace)
    val cursor = sessions.dispatcher.database.query(statement, null)
    try {
        emit(if (cursor.moveToFirst()) cursor.getLong(0) else null)
    } finally {
        cursor.close()
        statement.release()
    }
}
