@file:Suppress("UNCHECKED_CAST")

package app.prefs.flow

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app.db.tasks.CorruptionHandler
import kotlinx.coroutines.CoroutineScope
import t2.e_2

/**
 * DataStoreFactory.create: the DataStore over [storage], which runs the migrations of [initTasks]
 * before its first read and works on [scope]; data it can't read goes to [corruptionHandler]
 * (none: the read fails).
 */
fun <T> P_2(storage: Storage<T>, initTasks: List<e_2>, corruptionHandler: CorruptionHandler?, scope: CoroutineScope): DataStore<T> =
    DataStoreFactory.create(
        storage,
        corruptionHandler?.let { handler -> ReplaceFileCorruptionHandler { handler.handleCorruption(it) as T } },
        initTasks.flatMap { it.a } as List<DataMigration<T>>,
        scope,
    )
