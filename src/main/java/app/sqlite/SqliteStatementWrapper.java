/*
 * Adapts an Android SQLiteStatement to SqlBinder: it passes the statement to SqliteProgramBinder
 * and forwards both execute calls to it.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;
import data.sqlite.SqlBinder;

public final class SqliteStatementWrapper extends SqliteProgramBinder implements SqlBinder {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long insert() {
        // Returns the row ID of the inserted row, or -1 if the insert fails.
        return this.statement.executeInsert();
    }

    @Override
    public final int updateOrDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }
}
