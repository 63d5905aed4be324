package data.sqlite

import android.content.Context
import g4.u_2

/**
 * Holds the settings needed to open one database.
 */
class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: u_2,
    val allowDataLoss: Boolean,
    val inMemory: Boolean,
)
