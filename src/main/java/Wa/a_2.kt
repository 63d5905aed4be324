package Wa

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room's database builder: n is Room.databaseBuilder. */
object a_2 {
    @JvmStatic
    fun <T : RoomDatabase> n(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> = DatabaseBuilder(context, klass, name)
}

/**
 * androidx.room.RoomDatabase.Builder with its settings as fields: e is the callback on opening the
 * copied asset, s the asset path the database is first copied from, m requireMigration and n
 * allowDestructiveMigrationOnDowngrade (m false with n true is fallbackToDestructiveMigration);
 * b builds the database.
 */
class DatabaseBuilder<T : RoomDatabase>(val context: Context, val klass: Class<T>, val name: String) {
    @JvmField var e: RoomDatabase.PrepackagedDatabaseCallback? = null
    @JvmField var s: String? = null
    @JvmField var m: Boolean = true
    @JvmField var n: Boolean = false

    fun b(): T {
        val builder = Room.databaseBuilder(context, klass, name)
        s?.let { path -> e?.let { builder.createFromAsset(path, it) } ?: builder.createFromAsset(path) }
        if (!m) builder.fallbackToDestructiveMigration() else if (n) builder.fallbackToDestructiveMigrationOnDowngrade()
        return builder.build()
    }
}
