/*
 * Builds Room's column description, taking its arguments in a different order from Room's
 * constructor.
 */
package schema

import androidx.room.util.TableInfo

/** androidx.room.util.TableInfo.Column, given key position and origin first. */
class ColumnSchema(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) {
    /**
     * The arguments are reordered into Room's order: name, type, notNull, key position, default,
     * origin.
     */
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}
