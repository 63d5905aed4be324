/*
 * Supplies a Room update statement's SQL through its c override; the statement has two
 * placeholders, filled in order.
 */
package app.content.query

import androidx.room.RoomDatabase

/**
 * The content DAO's update statement: it stores a teacher's distance from the device
 * (SetTimestampCallable binds the distance, then the teacher's code).
 */
class UpdateQuery(database: RoomDatabase, private val kind: Int) : L0.a_2(database) {
    override fun c(): String = "UPDATE teacher SET distance = ? WHERE code = ?"
}
