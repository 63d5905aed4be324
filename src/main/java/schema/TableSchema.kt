/*
 * Wraps Room's TableInfo so that a table's expected schema can be built from ColumnSchema entries,
 * read from an open database, and compared. Equality, hashing and text all come from the wrapped
 * TableInfo.
 */
package schema

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * androidx.room.util.TableInfo: a table's columns, foreign keys and indices, as expected by the
 * code or as read from a database; two are equal when they describe the same table.
 */
class TableSchema private constructor(val info: TableInfo) {
    constructor(name: String, columns: Map<String, ColumnSchema>, foreignKeys: Set<TableInfo.ForeignKey>, indices: Set<TableInfo.Index>?) :
        this(TableInfo(name, columns.mapValues { it.value.column }, foreignKeys, indices))

    /**
     * Equal whenever the wrapped TableInfo values are equal, so an expected schema and a schema
     * read from the database can be compared directly.
     */
    override fun equals(other: Any?) = other is TableSchema && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String) = TableSchema(TableInfo.read(database, tableName))
    }
}
