/*
 * Adapts an Android SQLiteProgram to SqlBinder by forwarding every bind call and close unchanged
 * to the wrapped program. Parameter indices keep SQLite's 1-based numbering.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import data.sqlite.SqlBinder

/**
 * The methods are final, so subclasses can add members but cannot change how binding is forwarded.
 */
open class SqliteProgramBinder(val delegate: SQLiteProgram) : SqlBinder {
    final override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)
    final override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)
    final override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)
    final override fun bindNull(index: Int) = delegate.bindNull(index)
    final override fun bindString(index: Int, value: String) = delegate.bindString(index, value)
    final override fun close() = delegate.close()
}
