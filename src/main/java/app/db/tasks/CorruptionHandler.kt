/*
 * One method picks the data a DataStore falls back to; it returns Any, so one handler shape serves
 * any store's data type.
 */
package app.db.tasks

import androidx.datastore.core.CorruptionException

/**
 * What a DataStore does with data it can't read: gives the data to use instead, or throws (the
 * settings store's corruption handler).
 */
interface CorruptionHandler {
    fun handleCorruption(exception: CorruptionException): Any
}
