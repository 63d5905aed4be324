package g4

import androidx.room.RoomSQLiteQuery

/**
 * androidx.room.RoomSQLiteQuery: f is acquire (argument count first), g binds a string or null,
 * I binds null, u binds a long and j is release. It is room2.SqlStatement under its shrunk name.
 */
class w_2 private constructor(query: RoomSQLiteQuery) : room2.SqlStatement(query) {
    fun g(index: Int, value: String?) {
        // A null string binds SQL NULL, because bindString does not accept null.
        if (value == null) query.bindNull(index) else query.bindString(index, value)
    }

    fun I(index: Int) = query.bindNull(index)

    fun u(index: Int, value: Long) = query.bindLong(index, value)

    fun j() = query.release()

    companion object {
        @JvmStatic
        fun f(argCount: Int, sql: String): w_2 = w_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
