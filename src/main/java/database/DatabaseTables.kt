/*
 * Each Table is one spec from which both the CREATE statement and the expected TableInfo are
 * derived, so what is created and what is validated come from the same strings. A column string is
 * split on spaces: the first word is its name and the second its type, and a trailing NOT NULL
 * makes it required.
 */
package database

import androidx.room.util.TableInfo

/**
 * The tables of the local, the content and the notification database, with the columns that the
 * DAOs' queries and cursor reads use; the databases' open-helper delegates create and check them.
 */
object DatabaseTables {
    /** One table: its columns as "name TYPE", with " NOT NULL" for required ones, and its key. */
    class Table(val name: String, val primaryKey: List<String>, vararg val columns: String, val autoIncrement: Boolean = false) {
        /**
         * Takes the text before the first space: "code TEXT NOT NULL" gives code.
         */
        private fun columnName(column: String) = column.substringBefore(' ')

        /**
         * Rebuilt on every read; names are backticked, so keyword names such as set, group and
         * action work as identifiers.
         */
        val createSql: String
            get() {
                // Keys keep their listed order, for example code and then language.
                val key = primaryKey.joinToString(", ") { "`$it`" }
                // rest keeps everything after the name, the type and NOT NULL alike.
                val body = columns.joinToString(", ") { column ->
                    val rest = column.substringAfter(' ')
                    // With autoIncrement, the single key column gets PRIMARY KEY AUTOINCREMENT
                    // inline, as in trainer's `id` INTEGER PRIMARY KEY AUTOINCREMENT; single()
                    // throws if primaryKey has more or fewer than one entry.
                    if (autoIncrement && columnName(column) == primaryKey.single()) "`${columnName(column)}` $rest PRIMARY KEY AUTOINCREMENT"
                    else "`${columnName(column)}` $rest"
                }
                // Otherwise the keys go in a table clause, so set_name ends with PRIMARY
                // KEY(`code`, `language`); an autoIncrement table gets no such clause.
                return if (autoIncrement) "CREATE TABLE IF NOT EXISTS `$name` ($body)"
                else "CREATE TABLE IF NOT EXISTS `$name` ($body, PRIMARY KEY($key))"
            }

        /**
         * Rebuilt on every read and keyed by column name, so list order doesn't matter; no foreign
         * keys or indices are expected.
         */
        val info: TableInfo
            get() = TableInfo(name, columns.associate { column ->
                val parts = column.split(' ')
                // The key position is the column's index in primaryKey plus one, so non-key
                // columns get 0, and in a names table code gets 1 and language 2. The type is the
                // second word only, so "count INTEGER" gives INTEGER; notNull is set when the
                // string ends with NOT NULL.
                columnName(column) to TableInfo.Column(
                    parts[0], parts[1], column.endsWith("NOT NULL"), primaryKey.indexOf(parts[0]) + 1,
                    null, TableInfo.CREATED_FROM_ENTITY
                )
            }, emptySet(), emptySet())
    }

    /** The tables of local.db. */
    val LOCAL = listOf(
        Table("localquestion", listOf("code"), "code TEXT NOT NULL", "category TEXT NOT NULL", "config TEXT NOT NULL",
            "status INTEGER NOT NULL", "favourite INTEGER NOT NULL", "sequence INTEGER NOT NULL",
            "sequenceModified INTEGER NOT NULL", "difficulty INTEGER", "percentage REAL", "count INTEGER", "decay REAL"),
        Table("localtest", listOf("id"), "config TEXT NOT NULL", "mode TEXT NOT NULL", "sequence INTEGER NOT NULL",
            "position INTEGER NOT NULL", "category TEXT", "state TEXT NOT NULL", "created INTEGER NOT NULL",
            "finished INTEGER NOT NULL", "started INTEGER NOT NULL", "synced INTEGER NOT NULL", "id INTEGER",
            "statistic_percent REAL NOT NULL", "statistic_points INTEGER NOT NULL", "statistic_correct INTEGER NOT NULL",
            "statistic_wrong INTEGER NOT NULL", "statistic_score INTEGER NOT NULL", "statistic_level TEXT NOT NULL",
            autoIncrement = true),
        Table("testquestion", listOf("id"), "code TEXT NOT NULL", "testId INTEGER NOT NULL", "correct INTEGER",
            "points INTEGER NOT NULL", "answers TEXT NOT NULL", "id INTEGER", autoIncrement = true),
        Table("license", listOf("id"), "type TEXT NOT NULL", "validUntil INTEGER NOT NULL", "group TEXT NOT NULL",
            "id INTEGER", "started INTEGER NOT NULL", "purchaseId TEXT", "voucherId TEXT", "renewing INTEGER NOT NULL"),
        Table("info", listOf("id"), "id INTEGER", "version TEXT NOT NULL", "updated INTEGER NOT NULL"),
        Table("action", listOf("id"), "config TEXT NOT NULL", "question TEXT NOT NULL", "correct INTEGER NOT NULL",
            "synced INTEGER NOT NULL", "date INTEGER NOT NULL", "id INTEGER", autoIncrement = true),
        Table("achievements", listOf("id"), "unlocked INTEGER NOT NULL", "config TEXT NOT NULL",
            "achievement TEXT NOT NULL", "date INTEGER NOT NULL", "id INTEGER", autoIncrement = true),
    )

    /** The tables of content_import.db, as build/sample/content_import.sql makes them. */
    val CONTENT = listOf(
        Table("set", listOf("code"), "code TEXT NOT NULL", "sort INTEGER NOT NULL", "copyright TEXT",
            "multiple_choice INTEGER NOT NULL", "group TEXT NOT NULL", "count INTEGER NOT NULL", "points INTEGER NOT NULL",
            "time INTEGER NOT NULL", "percentage INTEGER NOT NULL", "error_points INTEGER NOT NULL"),
        names("set_name"),
        Table("category", listOf("code"), "code TEXT NOT NULL", "sort INTEGER NOT NULL", "image TEXT"),
        names("category_name"),
        Table("question", listOf("code"), "code TEXT NOT NULL", "category TEXT NOT NULL", "config TEXT NOT NULL",
            "referencecode TEXT", "typecode TEXT", "points INTEGER", "image TEXT", "difficulty INTEGER",
            "percentage REAL", "count INTEGER", "decay REAL"),
        names("question_name"),
        names("question_text"),
        Table("answer", listOf("code"), "code TEXT NOT NULL", "config TEXT", "question TEXT NOT NULL",
            "correct INTEGER NOT NULL", "image TEXT", "number REAL"),
        names("answer_name"),
        Table("teacher", listOf("code"), "code TEXT NOT NULL", "premium INTEGER NOT NULL", "language TEXT",
            "image TEXT", "company TEXT", "city TEXT", "namelast TEXT", "namefirst TEXT", "isdriving TEXT",
            "ismotorcycle TEXT", "isfirstaid TEXT", "classes TEXT", "web TEXT", "longitude REAL", "latitude REAL",
            "premiumexpiry TEXT", "rating REAL", "rank INTEGER", "distance INTEGER"),
    )

    /** The tables of notification.db: the notifications shown, and the times of training. */
    val NOTIFICATION = listOf(
        Table("notification", listOf("id"), "title TEXT NOT NULL", "message TEXT NOT NULL", "icon INTEGER",
            "deeplink TEXT", "silent INTEGER NOT NULL", "priority INTEGER NOT NULL", "shown INTEGER NOT NULL",
            "clicked INTEGER NOT NULL", "channel TEXT NOT NULL", "date INTEGER NOT NULL", "id INTEGER",
            autoIncrement = true),
        Table("trainer", listOf("id"), "date INTEGER NOT NULL", "id INTEGER", autoIncrement = true),
    )

    /** A table of texts: one name for each code and language. */
    private fun names(name: String) =
        Table(name, listOf("code", "language"), "code TEXT NOT NULL", "language TEXT NOT NULL", "name TEXT NOT NULL")
}
