/*
 * Holds the database that the query and save callables use, plus an insert adapter and an update
 * adapter. Both adapters are built on that same database, with the arguments 9 and 6.
 */
package app.database.queries;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;

import app.adapters.InsertAdapter;
import app.adapters.UpdateAdapter;

public final class QuestionStore {

    public final LocalDatabase_Impl database;

    public final InsertAdapter insertAdapter;

    public final UpdateAdapter updateAdapter;

    public QuestionStore(LocalDatabase_Impl localDatabase) {
        this.database = localDatabase;
        this.insertAdapter = new InsertAdapter(localDatabase, 9);
        this.updateAdapter = new UpdateAdapter(localDatabase, 6);
    }
}
