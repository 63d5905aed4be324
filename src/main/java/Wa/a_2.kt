@file:Suppress("UNCHECKED_CAST")

package Wa

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Room's database builder (n is Room.databaseBuilder) and Compose's flow collection (m and k are
 * collectAsState) under their shrunk names.
 */
object a_2 {
    @JvmStatic
    fun <T : RoomDatabase> n(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> = DatabaseBuilder(context, klass, name)

    /** StateFlow.collectAsState(): the flow's values as state of the composition. */
    @JvmStatic
    fun <T> m(flow: StateFlow<T>, composer: Composer): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsState() }
        return (collect as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /** Flow.collectAsState(initial): the flow's values as state, [initial] until the first arrives. */
    @JvmStatic
    fun <T> k(flow: Flow<T>, initial: T, composer: Composer, changed: Int): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsState(initial) }
        return (collect as (Composer, Int) -> State<T>).invoke(composer, 0)
    }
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
