/*
 * Bridges Java-style, composer-level callers to Room's database builder and to Compose's list,
 * loading and flow-collection composables. Each composable entry point runs its library call
 * inside a composable lambda on the passed-in composer, so the call joins the caller's current
 * group. The list functions b and c decode a bit mask of defaulted arguments, and treat a null
 * argument like a defaulted one. DatabaseBuilder keeps its settings in plain fields, which callers
 * set before b applies them to a new Room builder.
 */
@file:Suppress("UNCHECKED_CAST")

package Wa

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Room's database builder (n is Room.databaseBuilder) and Compose's flow collection (m and k are
 * collectAsState) under their shrunk names.
 */
object a_2 {
    /**
     * Only records the arguments; Room is not called until b runs on the returned builder.
     */
    @JvmStatic
    fun <T : RoomDatabase> n(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> = DatabaseBuilder(context, klass, name)

    /**
     * Casts the composable lambda to the (Composer, Int) function the Compose compiler makes of
     * it, and calls it with changed flags 1.
     */
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, 1)

    /**
     * LazyColumn, as composer-level code calls it: a set bit of [defaults] leaves that argument
     * (counted from [modifier]) to LazyColumn's default.
     */
    @JvmStatic
    fun b(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Bits of defaults: 1 modifier, 2 state, 4 contentPadding, 8 reverseLayout, 16
        // verticalArrangement, 32 horizontalAlignment, 64 flingBehavior, 128 userScrollEnabled. A
        // set bit 8 forces reverseLayout false, and a set bit 128 forces userScrollEnabled true.
        // For example, defaults 10 (8 plus 2) remembers a new LazyListState and lays out top-down,
        // whatever state and reverseLayout were passed.
        LazyColumn(
            modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            state = if (defaults and 2 != 0 || state == null) rememberLazyListState() else state,
            contentPadding = if (defaults and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            reverseLayout = defaults and 8 == 0 && reverseLayout,
            verticalArrangement = if (defaults and 16 != 0 || verticalArrangement == null) Arrangement.Top else verticalArrangement,
            horizontalAlignment = if (defaults and 32 != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
            flingBehavior = if (defaults and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
            userScrollEnabled = defaults and 128 != 0 || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }

    /** LazyRow, as composer-level code calls it, with [defaults] as for [b]. */
    @JvmStatic
    fun c(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Uses the same bit layout as b, with 16 giving Arrangement.Start and 32 giving
        // Alignment.Top for a row.
        LazyRow(
            modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            state = if (defaults and 2 != 0 || state == null) rememberLazyListState() else state,
            contentPadding = if (defaults and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            reverseLayout = defaults and 8 == 0 && reverseLayout,
            horizontalArrangement = if (defaults and 16 != 0 || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
            verticalAlignment = if (defaults and 32 != 0 || verticalAlignment == null) Alignment.Top else verticalAlignment,
            flingBehavior = if (defaults and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
            userScrollEnabled = defaults and 128 != 0 || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }

    /** The loading indicator: a progress circle in the middle of [modifier] (bit 1 of [defaults]: none given). */
    @JvmStatic
    fun d(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = compose(composer) {
        // Bit 1 and a null modifier both give fillMaxSize, so by default the indicator sits
        // centred in all the space it is given.
        Box(if (defaults and 1 != 0) Modifier.fillMaxSize() else modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /** StateFlow.collectAsState(): the flow's values as state of the composition. */
    @JvmStatic
    fun <T> m(flow: StateFlow<T>, composer: Composer): State<T> {
        // A StateFlow's current value is the first state, so no placeholder is ever shown;
        // collection stops when this call leaves the composition.
        val collect: @Composable () -> State<T> = { flow.collectAsState() }
        return (collect as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /** Flow.collectAsState(initial): the flow's values as state, [initial] until the first arrives. */
    @JvmStatic
    fun <T> k(flow: Flow<T>, initial: T, composer: Composer, changed: Int): State<T> {
        // Collection restarts when a different flow is passed, and initial holds until the first
        // emission.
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
    /**
     * Read only when s is set; without an asset path the callback is ignored.
     */
    @JvmField var e: RoomDatabase.PrepackagedDatabaseCallback? = null
    @JvmField var s: String? = null
    /**
     * The defaults leave both fallbacks off, so Room's own migration checks apply.
     */
    @JvmField var m: Boolean = true
    @JvmField var n: Boolean = false

    fun b(): T {
        val builder = Room.databaseBuilder(context, klass, name)
        // createFromAsset copies the asset only when the database file does not exist yet; the
        // callback, if any, runs on that copy.
        s?.let { path -> e?.let { builder.createFromAsset(path, it) } ?: builder.createFromAsset(path) }
        // m false gives fallbackToDestructiveMigration whatever n is. m true with n true drops
        // data only on downgrade. m true with n false adds nothing, so a missing migration makes
        // Room throw.
        if (!m) builder.fallbackToDestructiveMigration() else if (n) builder.fallbackToDestructiveMigrationOnDowngrade()
        // The fields are read at this moment, and each call builds a new database instance.
        return builder.build()
    }
}
