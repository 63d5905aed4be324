package room2

/** androidx.room.RoomDatabase, which the app's databases extend. */
abstract class TransactionDatabase : g4.r_2()
