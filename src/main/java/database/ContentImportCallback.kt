package database

import androidx.room.RoomDatabase

/**
 * The content database's callback when it is built from the bundled asset: Room copies the asset,
 * and nothing more is done on create or open.
 */
class ContentImportCallback : RoomDatabase.Callback()
