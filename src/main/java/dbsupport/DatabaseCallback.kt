package dbsupport

import androidx.room.RoomDatabase

/** androidx.room.RoomDatabase.Callback, which the databases' delegates call on create and open. */
abstract class DatabaseCallback : RoomDatabase.Callback()
