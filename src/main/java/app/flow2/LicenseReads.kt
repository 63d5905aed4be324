package app.flow2

import R5.SubscriptionDao
import androidx.room.RoomDatabase

/** The database the licence DAO runs LicenseLocalSource's statements on. */
internal val SubscriptionDao.roomDatabase: RoomDatabase
    get() = database
