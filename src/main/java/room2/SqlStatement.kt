/*
 * Wraps Room's pooled RoomSQLiteQuery so that it serves as both a query and a program, since every
 * call goes to the wrapped query. Callers acquire one, bind its arguments, run it, then release
 * it.
 */
package room2

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * androidx.room.RoomSQLiteQuery: acquire and obtain take the argument count first. g4.w_2 is the
 * same query under its other name, so a callable may take either.
 */
open class SqlStatement protected constructor(val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    /**
     * Hands the wrapped query back to Room's pool, so neither this object nor the query may be
     * used afterwards.
     */
    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String): SqlStatement = SqlStatement(RoomSQLiteQuery.acquire(sql, argCount))

        @JvmStatic
        fun obtain(argCount: Int, sql: String): SqlStatement = acquire(argCount, sql)
    }
}
