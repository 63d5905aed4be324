package app.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * androidx.sqlite.db.SupportSQLiteDatabase, as the open-helper delegates receive it; wrap hands a
 * framework database on under this type.
 */
interface SupportDatabase : SupportSQLiteDatabase {
    private class Wrapped(db: SupportSQLiteDatabase) : SupportDatabase, SupportSQLiteDatabase by db

    companion object {
        @JvmStatic
        fun wrap(db: SupportSQLiteDatabase): SupportDatabase = db as? SupportDatabase ?: Wrapped(db)
    }
}
