/*
 * Groups a context, an optional database name, an open-helper Callback and the allowDataLoss and
 * inMemory flags.
 */
package data.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: Callback,
    val allowDataLoss: Boolean,
    val inMemory: Boolean,
)
