package g4

/** androidx.sqlite.db.SupportSQLiteOpenHelper.Callback. */
typealias u_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
