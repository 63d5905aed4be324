/*
 * Reaches the content database behind the content DAO: its open helper, the readable database and
 * its user version, plus a raw query listing every question code. The h, x, o and b accessors walk
 * the same chain under other names; both chains open the database through readableDatabase, which
 * can create or upgrade it on first use.
 */
package app.flow2

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.content.query.ContentDao
import com.fenrorio.itheory.core.database.content.ContentDatabase
import com.fenrorio.itheory.core.database.content.ContentDatabase_Impl
import java.util.concurrent.Callable
import util.executeQuery

// The reads of the content database that QuestionDao and QuestionSyncRepository make besides the
// content DAO's queries: the database the DAO runs on, the content's version and every question
// code.

/** The content database the DAO's queries run on. */
internal val ContentDao.db: ContentDatabase_Impl
    get() = database

/** The open helper of the content database, which knows the opened file. */
internal fun ContentDatabase.contentInfo(): SupportSQLiteOpenHelper = openHelper

/** The opened content database. */
internal fun SupportSQLiteOpenHelper.metadata(): SupportSQLiteDatabase = readableDatabase

/** The content's version: the database's user version, which each content import raises. */
internal fun SupportSQLiteDatabase.version(): Int = version

/** The code of every question of the content database. */
internal suspend fun ContentDao.getQuestionkeys(): List<String> = executeQuery(database, false, null, Callable {
    // use closes the cursor even when reading throws; column 0 is code, the only column selected,
    // and an empty table gives an empty list.
    database.query("SELECT code FROM `question`", null).use { cursor ->
        val codes = ArrayList<String>(cursor.count)
        while (cursor.moveToNext()) codes += cursor.getString(0)
        codes
    }
})

// The content database's file as the app info reads it: the open helper (h), the opened database
// (x), its version (o) and the database whose path is the file (b).

internal fun ContentDao.h(): SupportSQLiteOpenHelper = database.openHelper

internal fun SupportSQLiteOpenHelper.x(): SupportSQLiteDatabase = readableDatabase

internal fun SupportSQLiteDatabase.o(): Int = version

/**
 * b is the receiver itself, not another database.
 */
internal val SupportSQLiteDatabase.b: SupportSQLiteDatabase
    get() = this
