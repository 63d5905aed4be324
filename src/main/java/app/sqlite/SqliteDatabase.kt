package app.sqlite

/** androidx.sqlite.db.SupportSQLiteDatabase, as the database callbacks name it. */
typealias SqliteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
