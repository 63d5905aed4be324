/*
 * Creates, drops, opens and validates a one-table SQLite database of recent search queries, acting
 * as the open delegate for SearchDatabase_Impl. createAllTables builds the recentSearchQueries
 * table and a master table that holds the schema identity hash. onValidateSchema compares the
 * table read from disk against the columns it expects and reports any mismatch. onOpen first
 * stores the live database on the owning SearchDatabase_Impl and starts its invalidation tracker,
 * then forwards onOpen to each registered callback, so callbacks see a database the owner already
 * tracks.
 */
package app.db;

import app.billing.ui.TableUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenrorio.itheory.core.database.search.SearchDatabase_Impl;

import dbsupport.CursorQueries;
import dbsupport.DatabaseCallback;

import validation.SchemaCheckResult;

import schema.ColumnSchema;
import schema.TableSchema;

import room2.OpenDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SearchDatabaseCallback extends OpenDelegate {
    /**
     * Owning database. Its callbacks list may be null, which each loop below checks, and onOpen
     * writes its supportDatabase field.
     */
    public final SearchDatabase_Impl this$0;

    public SearchDatabaseCallback(SearchDatabase_Impl searchDatabase_Impl) {
        super(1);
        this.this$0 = searchDatabase_Impl;
    }

    @Override // room2.OpenDelegate
    public final void createAllTables(SupportSQLiteDatabase supportDatabase) {
        // query is the primary key, so at most one row exists per query text. queriedDate is
        // stored as an integer.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `recentSearchQueries` (`query` TEXT NOT NULL, `queriedDate` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even when this runs on a database that
        // already has one.
        supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e097772fefa8187f7608ddeee7fd5775')");
    }

    @Override // room2.OpenDelegate
    public final void dropAllTables(SupportSQLiteDatabase supportDatabase) {
        supportDatabase.execSQL("DROP TABLE IF EXISTS `recentSearchQueries`");
        List list = this.this$0.callbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((DatabaseCallback) it.next()).getClass();
            }
        }
    }

    @Override // room2.OpenDelegate
    public final void onCreate(SupportSQLiteDatabase supportDatabase) {
        List list = this.this$0.callbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((DatabaseCallback) it.next()).getClass();
            }
        }
    }

    @Override // room2.OpenDelegate
    public final void onOpen(SupportSQLiteDatabase supportDatabase) {
        SearchDatabase_Impl searchDatabase_Impl = this.this$0;
        // The database is stored before the tracker is initialized and before callbacks run, so
        // both can reach the open database through the owner.
        searchDatabase_Impl.supportDatabase = supportDatabase;
        searchDatabase_Impl.internalInitInvalidationTracker(supportDatabase);
        List list = this.this$0.callbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((DatabaseCallback) it.next()).onOpen(supportDatabase);
            }
        }
    }

    @Override // room2.OpenDelegate
    public final void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
        // Runs before any migration step changes the schema.
        CursorQueries.dropFtsSyncTriggers(supportDatabase);
    }

    @Override // room2.OpenDelegate
    public final SchemaCheckResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
        HashMap map = new HashMap(2);
        // The first argument is 1 for query and 0 for queriedDate, matching the CREATE TABLE
        // statement, where only query is the primary key. Both columns are created NOT NULL.
        map.put("query", new ColumnSchema(1, 1, "query", "TEXT", null, true));
        HashSet hashSetPutColumn = TableUtils.putColumn(map, "queriedDate", new ColumnSchema(0, 1, "queriedDate", "INTEGER", null, true), 0);
        TableSchema tableInfo = new TableSchema("recentSearchQueries", map, hashSetPutColumn, new HashSet(0));
        TableSchema tableInfoRead = TableSchema.read(supportDatabase, "recentSearchQueries");
        // Any difference from the expected table gives a failed result whose message shows both
        // the expected and the found layouts.
        if (!tableInfo.equals(tableInfoRead)) {
            return new SchemaCheckResult(false, TableUtils.buildMismatchMessage("recentSearchQueries(com.fenrorio.itheory.core.database.search.model.RecentSearchQueryEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfoRead));
        }
        // A null message goes with success.
        return new SchemaCheckResult(true, null);
    }
}
