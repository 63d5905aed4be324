package l4

import androidx.sqlite.db.SupportSQLiteStatement

/** androidx.sqlite.db.SupportSQLiteStatement: u binds a long, g a string and I a null. */
class k_2(val statement: SupportSQLiteStatement) {
    fun u(index: Int, value: Long) = statement.bindLong(index, value)

    fun g(index: Int, value: String) = statement.bindString(index, value)

    fun I(index: Int) = statement.bindNull(index)
}
