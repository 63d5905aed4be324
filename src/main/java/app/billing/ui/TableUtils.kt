/*
 * Helpers for building and comparing table schemas while the database is checked on open.
 */
package app.billing.ui

import schema.ColumnSchema
import schema.TableSchema

/** Steps of the schema checks in the open-helper delegates. */
object TableUtils {
    /** Adds the column to the table's columns and gives the (empty) set of its foreign keys. */
    @JvmStatic
    fun <T> putColumn(columns: MutableMap<String, ColumnSchema>, name: String, column: ColumnSchema, foreignKeyCount: Int): HashSet<T> {
        // An existing entry under the same name is replaced.
        columns[name] = column
        // foreignKeyCount only sizes the new set, which starts empty.
        return HashSet(foreignKeyCount)
    }

    @JvmStatic
    fun buildMismatchMessage(table: String, expected: TableSchema, found: String, read: TableSchema) = "$table$expected$found$read"
}
