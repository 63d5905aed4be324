package sync

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/** The local database's sync parts as the worker factory hands them to the database sync worker. */
class LocalDataSync(
    val converter: convert.Converter,
    val localDao: Any?,
    val dispatcher: CoroutineDispatcher,
    val context: Context,
)
