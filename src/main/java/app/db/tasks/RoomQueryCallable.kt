/*
 * Runs one of many unrelated jobs behind a single Callable. kind picks the branch, owner is the
 * DAO, service or input it works on, and argument is that branch's input. Read branches run a Room
 * query and map each cursor row into a model object, and they close the cursor in a finally block.
 * Most of them also release the query there. Write branches begin a transaction and always end it
 * in finally, so a failed statement is not committed. Each branch casts owner and argument to the
 * types it expects, so the caller must pair them with the right kind, or call throws
 * ClassCastException.
 */
package app.db.tasks

import android.database.sqlite.SQLiteConstraintException
import androidx.room.RoomSQLiteQuery
import room2.CursorUtil
import room2.DBUtil
import room2.StringUtil
import app.achievements.DisabledTraces
import app.achievements.TraceLevel
import app.achievements.TraceSetup
import app.achievements.TraceTimer
import app.checks.Preconditions
import app.database.queries.AchievementDao
import app.database.queries.QuestionDao
import app.database.queries.QuestionStore
import app.database.queries.SessionDao
import app.database.queries.SubscriptionDao
import app.notifications.data.NotificationDao
import app.notifications.model.LocalNotification
import app.search.recent.RecentSearchQuery
import app.search.recent.dao.RecentSearchDao
import app.search.recent.dao.RecentSearchInsertAdapter
import app.search.recent.dao.RecentSearchUpdateAdapter
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.TestQuestion
import app.vision.TaskRunner
import app.vision.input.TaskKey
import app.vision.tasks.TaskRunnerImpl
import com.google.android.gms.internal.measurement.C_2
import com.google.mlkit.common.MlKitException
import kotlinx.datetime.Instant
import java.util.concurrent.Callable

/**
 * All three fields are fixed at construction. owner and argument have no shared type, and only the
 * branch chosen by kind knows how to read them.
 */
class RoomQueryCallable : Callable<Any?> {
    val owner: Any
    val kind: Int
    val argument: Any

    /**
     * The detector constructor stores the input as owner and the runner as argument, which is the
     * pairing branch 12 casts back.
     */
    constructor(task: TaskRunnerImpl, input: TaskKey) {
        this.owner = input
        this.kind = 12
        this.argument = task
    }

    constructor(owner: Any, kind: Int, argument: Any) {
        this.owner = owner
        this.kind = kind
        this.argument = argument
    }

    @Throws(MlKitException::class)
    override fun call(): Any? {
        when (kind) {
            0x0 -> {
                // Waits for the service to be ready and requires its store to be initialized
                // before loading the data for the app id given as argument.
                val holder = owner as MeasurementServiceHolder
                holder.service.checkReady()
                val store = holder.service.database
                MeasurementService.requireInitialized(store)
                return store.loadForApp(argument as String)
            }
            0x1 -> {
                val metadata = argument as AppMetadata
                val appId = metadata.appId
                // Preconditions.checkNotEmpty on appId fails before any consent is read.
                Preconditions.checkNotEmpty(appId)
                val service = owner as MeasurementService
                val consent = service.getConsentSettings(appId)
                val storage = ConsentType.ANALYTICS_STORAGE
                val instanceId: String?
                if (consent.isGranted(storage) && ConsentSettings.fromString(100, metadata.consentString).isGranted(storage)) {
                    instanceId = service.loadAppInfo(metadata).getAppInstanceId()
                } else {
                    service.logger().verbose.log("Analytics storage consent denied. Returning null app instance id")
                    instanceId = null
                }
                return instanceId
            }
            0x2 -> {
                val dao = owner as AchievementDao
                val database = dao.database
                val query = argument as RoomSQLiteQuery
                val cursor = DBUtil.query(database, query, false)
                try {
                    val unlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked")
                    val configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config")
                    val achievementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achievement")
                    val dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date")
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    // The list is pre-sized from the row count, so adding rows does not grow it.
                    val list = ArrayList<LocalAchievement>(cursor.count)
                    while (cursor.moveToNext()) {
                        val unlocked = cursor.getInt(unlockedIndex) != 0
                        val config = cursor.getString(configIndex)
                        val achievement = AchievementDao.achievementFromString(dao, cursor.getString(achievementIndex))
                        val date = cursor.getLong(dateIndex)
                        // id is the only nullable column read here; the other columns are read
                        // without null checks.
                        val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        list.add(LocalAchievement(date, id, config, achievement, unlocked))
                    }
                    return list
                } finally {
                    // The cursor is closed and the query released even when a column is missing or
                    // a row fails to convert.
                    cursor.close()
                    query.release()
                }
            }
            0x3 -> {
                val database = (owner as SessionDao).database
                val query = argument as RoomSQLiteQuery
                val cursor = DBUtil.query(database, query, false)
                try {
                    val configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config")
                    val questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question")
                    val correctIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correct")
                    val syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced")
                    val dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date")
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val list = ArrayList<LocalAction>(cursor.count)
                    while (cursor.moveToNext()) {
                        val config = cursor.getString(configIndex)
                        val question = cursor.getString(questionIndex)
                        val correct = cursor.getInt(correctIndex) != 0
                        val synced = cursor.getInt(syncedIndex) != 0
                        val date = cursor.getLong(dateIndex)
                        val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        list.add(LocalAction(config, question, correct, synced, date, id))
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            0x4 -> {
                // Placeholders match the number of ids. For example, ids [4, 9] give "UPDATE
                // `action` SET synced = 1 WHERE id IN (?,?)", with 4 bound to index 1 and 9 to
                // index 2, because bind indexes start at 1.
                val builder = StringBuilder("UPDATE `action` SET synced = 1 WHERE id IN (")
                val ids = argument as ArrayList<Long>
                StringUtil.appendPlaceholders(builder, ids.size)
                val sql = builder.append(")").toString()
                val database = (owner as SessionDao).database
                val statement = database.compileStatement(sql)
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, id)
                    index++
                }
                // The statement is compiled and bound outside the transaction, and only its
                // execution is wrapped.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            0x5 -> {
                val dao = owner as SessionDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Returns the row id of the inserted action. setTransactionSuccessful runs
                    // before the return, so the insert is committed when endTransaction runs in
                    // finally.
                    val id = dao.insertAdapter.insertAndReturnId(argument as LocalAction)
                    database.setTransactionSuccessful()
                    return id
                } finally {
                    database.endTransaction()
                }
            }
            0x6 -> {
                val dao = owner as SessionDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Inserts the whole array in one transaction, so either all actions are stored
                    // or none are.
                    dao.insertAdapter.insert(argument as Array<LocalAction>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            0x7 -> {
                val dao = owner as SubscriptionDao
                val database = dao.database
                val sharedStatement = dao.sharedStatement
                // The shared statement is acquired and bound before the transaction. The outer
                // finally returns it to the pool even when the transaction throws, which lets the
                // next caller reuse it.
                val statement = sharedStatement.acquire()
                statement.bindString(1, argument as String)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                return Unit
            }
            0x8 -> {
                // Uses the same placeholder scheme as branch 4, with codes bound as strings.
                val builder = StringBuilder("UPDATE localquestion SET status = 1 WHERE code IN (")
                val codes = argument as List<String>
                StringUtil.appendPlaceholders(builder, codes.size)
                val sql = builder.append(")").toString()
                val database = (owner as QuestionStore).database
                val statement = database.compileStatement(sql)
                var index = 1
                for (code in codes) {
                    statement.bindString(index, code)
                    index++
                }
                database.beginTransaction()
                try {
                    // Returns the number of rows whose status was changed.
                    val updated = statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return updated
                } finally {
                    database.endTransaction()
                }
            }
            0x9 -> {
                val dao = owner as QuestionDao
                val database = dao.database
                database.beginTransaction()
                try {
                    dao.updateAdapter.handle(argument as TestQuestion)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            0xA -> {
                val dao = owner as RecentSearchDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Performs an upsert by trying the insert adapter first and falling back to
                    // the update adapter. Both run inside the same transaction.
                    val upsertAdapter: C_2 = dao.upsertAdapter
                    val recentQuery = argument as RecentSearchQuery
                    try {
                        (upsertAdapter.c as RecentSearchInsertAdapter).insert(recentQuery)
                    } catch (e: SQLiteConstraintException) {
                        // Only a unique constraint violation falls back to updating the existing row
                        val message = e.message ?: throw e
                        // Only a message that mentions "unique" in any case, or contains "2067" or
                        // "1555", leads to the update. Any other constraint failure propagates,
                        // and the transaction is not marked successful.
                        if (!message.contains("unique", ignoreCase = true) && !message.contains("2067")
                            && !message.contains("1555")) {
                            throw e
                        }
                        (upsertAdapter.d as RecentSearchUpdateAdapter).handle(recentQuery)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return Unit
            }
            0xB -> {
                // Only the cursor is closed in this branch.
                val cursor = DBUtil.query((owner as RecentSearchDao).database, argument as RoomSQLiteQuery, false)
                try {
                    val queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query")
                    val queriedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queriedDate")
                    val list = ArrayList<RecentSearchQuery>(cursor.count)
                    while (cursor.moveToNext()) {
                        val text = cursor.getString(queryIndex)
                        val millis: Long? = if (cursor.isNull(queriedDateIndex)) null else cursor.getLong(queriedDateIndex)
                        val queriedDate: Instant? = if (millis != null) Instant.fromEpochMilliseconds(millis) else null
                        // A row whose queriedDate is NULL fails the whole read with
                        // IllegalStateException, and no partial list is returned.
                        if (queriedDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                        }
                        list.add(RecentSearchQuery(text, queriedDate))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            0xC -> {
                val input = owner as TaskKey
                val task: TaskRunner = argument as TaskRunnerImpl
                val timers = TraceTimer.timers
                TraceSetup.init()
                val traceLevel = TraceLevel.value
                TraceSetup.init()
                val timer: TraceTimer
                if (!java.lang.Boolean.parseBoolean("")) {
                    timer = DisabledTraces.timer
                } else {
                    val registry = TraceTimer.timers
                    // Registers at most one timer under this name and reuses it on later calls.
                    if (registry.get("detectorTaskWithResource#run") == null) {
                        registry.put("detectorTaskWithResource#run", TraceTimer("detectorTaskWithResource#run"))
                    }
                    timer = registry.get("detectorTaskWithResource#run") as TraceTimer
                }
                // The timer is started before detection and closed on both paths. On failure, an
                // error from close is attached to the detector's exception as suppressed, so the
                // original error is the one thrown.
                timer.start()
                val results = try {
                    task.detector.process(input)
                } catch (e: Throwable) {
                    try {
                        timer.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // On success a failing close is not caught, so it propagates and the results are
                // discarded.
                timer.close()
                return results
            }
            0xD -> {
                val dao = owner as NotificationDao
                val database = dao.database
                database.beginTransaction()
                try {
                    // Returns the new notification's row id, and the insert commits when
                    // endTransaction runs in finally.
                    val id = dao.insertAdapter.insertAndReturnId(argument as LocalNotification)
                    database.setTransactionSuccessful()
                    return id
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Every kind not matched above reaches this branch, including 14 and any unknown
                // value, so owner must be a NotificationDao and argument a RoomSQLiteQuery.
                val database = (owner as NotificationDao).database
                val query = argument as RoomSQLiteQuery
                val cursor = DBUtil.query(database, query, false)
                try {
                    val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                    val messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message")
                    val iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon")
                    val deeplinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deeplink")
                    val silentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "silent")
                    val priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority")
                    val shownIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shown")
                    val clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked")
                    val channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel")
                    val dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date")
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val notification: LocalNotification?
                    if (cursor.moveToFirst()) {
                        val title = cursor.getString(titleIndex)
                        val message = cursor.getString(messageIndex)
                        val icon = if (cursor.isNull(iconIndex)) null else cursor.getInt(iconIndex)
                        val deeplink = if (cursor.isNull(deeplinkIndex)) null else cursor.getString(deeplinkIndex)
                        val silent = cursor.getInt(silentIndex) != 0
                        val priority = cursor.getInt(priorityIndex)
                        val shown = cursor.getInt(shownIndex) != 0
                        val clicked = cursor.getInt(clickedIndex) != 0
                        val channel = cursor.getString(channelIndex)
                        val date = cursor.getLong(dateIndex)
                        val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        notification = LocalNotification(title, message, icon, deeplink, silent, priority, shown, clicked, channel, date, id)
                    } else {
                        notification = null
                    }
                    return notification
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, so its timing is not
     * predictable. Every kind other than 11 does nothing here.
     */
    @Throws(Throwable::class)
    fun finalize() {
        // The recent-search read keeps its query open, so it is released here
        if (kind == 11) {
            (argument as RoomSQLiteQuery).release()
        }
    }
}
