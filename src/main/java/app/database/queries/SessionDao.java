/*
 * Holds the database that every QueryCallable2 kind queries through its dao field, together with
 * an insertAdapter built over that same database.
 */
package app.database.queries;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;

import app.adapters.InsertAdapter;
import app.adapters.UpdateAdapter;
import app.database.statements.SharedStatement;

public final class SessionDao {
   public final LocalDatabase_Impl database;
   public final InsertAdapter insertAdapter;

   public SessionDao(LocalDatabase_Impl database) {
      this.database = database;
      this.insertAdapter = new InsertAdapter(database, 7);
      new UpdateAdapter(database, 2);
      new UpdateAdapter(database, 3);
      new SharedStatement(database, 22);
   }
}
