/*
 * Checks the bundled content database asset and the local table definitions against the schema
 * held in DatabaseTables. The first test copies the asset into the app's database directory and
 * opens it with a callback whose version must equal the file's. It then compares each content
 * table's TableInfo and a few row counts. The second test creates every local table in an
 * in-memory database from its createSql and reads the tables back the same way.
 */
package database

import android.content.Context
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bundled content database has the version and the tables that the content database opens with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentAssetTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun openAsset(): SupportSQLiteDatabase {
        val file = context.getDatabasePath("content_import.db")
        // A fresh Robolectric context may have no databases directory yet, and the copy below
        // would fail without it.
        file.parentFile!!.mkdirs()
        context.assets.open("content_import.db").use { input -> file.outputStream().use { input.copyTo(it) } }
        // With version 31, a file already at 31 opens with neither callback; an empty file
        // (version 0) reaches onCreate and an older one onUpgrade, and both fail with a message.
        val callback = object : SupportSQLiteOpenHelper.Callback(31) {
            override fun onCreate(db: SupportSQLiteDatabase) = error("the asset is not empty")
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = error("version $oldVersion")
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("content_import.db").callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun assetMatchesTheContentTables() {
        val db = openAsset()
        assertEquals(31, db.version)
        for (table in DatabaseTables.CONTENT) {
            // TableInfo equality covers columns, foreign keys and indices, so schema drift in the
            // asset fails here.
            assertEquals(table.info, TableInfo.read(db, table.name))
        }
        // One set with categories, questions with three answers each, texts in one language, teachers.
        fun count(sql: String) = db.query(sql).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, count("SELECT COUNT(*) FROM `set`"))
        assertTrue(count("SELECT COUNT(*) FROM category") > 1)
        // Totals only: for 10 questions there must be 30 answers, however they are spread.
        assertEquals(count("SELECT COUNT(*) FROM question") * 3, count("SELECT COUNT(*) FROM answer"))
        assertEquals(1, count("SELECT COUNT(DISTINCT language) FROM question_text"))
        assertTrue(count("SELECT COUNT(*) FROM question WHERE image IS NOT NULL") > 0)
        assertTrue(count("SELECT COUNT(*) FROM teacher") > 0)
        db.close()
    }

    @Test
    fun localTablesAreCreatedAsTheSchemaSays() {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = DatabaseTables.LOCAL.forEach { db.execSQL(it.createSql) }
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // A null name makes the database in-memory, so no file is left for later tests.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(callback).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        for (table in DatabaseTables.LOCAL) {
            assertEquals(table.info, TableInfo.read(db, table.name))
        }
        db.close()
    }
}
