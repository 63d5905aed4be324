/*
 * Helpers for the event store: a clock and retention setting, a counter of dropped events kept per
 * source and reason, and a helper that runs code on a cursor and then closes it.
 */
package app.store

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.metrics.DropReason

/** Runs on a cursor of the event store. */
interface StoreFunction {
    /**
     * Receives the cursor as o and returns whatever it computed from it.
     */
    fun applyOutput(o: Any?): Any?
}

/** The time the store reads. */
fun interface StoreClock {
    fun now(): Long
}

/** How long the store keeps an event. */
class StoreConfig(@JvmField val retentionMillis: Long)

/**
 * The transport's event store over its SQLite database (tables events, transport_contexts and
 * log_event_dropped).
 */
class EventStore(@JvmField val clock: StoreClock, @JvmField val config: StoreConfig, private val db: SQLiteDatabase) {
    fun database(): SQLiteDatabase = db

    /** Counts [count] events of [transportName] as dropped for [reason]. */
    fun recordDropped(count: Int, reason: DropReason, transportName: String) {
        val args = arrayOf(count.toString(), transportName, reason.number.toString())
        db.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            args,
        )
        // changes() counts the rows changed by the last statement on this connection. 0 means no
        // row exists yet for this source and reason, so one is inserted with count as its starting
        // value.
        val updated = db.compileStatement("SELECT changes()").simpleQueryForLong()
        if (updated == 0L) {
            val values = ContentValues()
            values.put("log_source", transportName)
            values.put("reason", reason.number)
            values.put("events_dropped_count", count)
            db.insert("log_event_dropped", null, values)
        }
    }

    companion object {
        /** Runs [function] on [cursor] and closes it. */
        @JvmStatic
        fun withCursor(cursor: Cursor, function: StoreFunction): Any? =
            try {
                // The finally block closes the cursor after the function returns or throws.
                function.applyOutput(cursor)
            } finally {
                cursor.close()
            }
    }
}
