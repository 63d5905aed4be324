/*
 * Holds the database handle and the two adapters that WriteCallable uses to write a LocalInfo.
 * insertAdapter inserts one and returns its row id, and deleteAdapter removes one; both calls run
 * inside a transaction that WriteCallable opens.
 */
package app.database.queries;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;

import app.adapters.InsertAdapter;
import app.adapters.UpdateAdapter;
import app.database.statements.SharedStatement;

public final class ConfigDao {
   public final LocalDatabase_Impl database;
   public final InsertAdapter insertAdapter;
   public final UpdateAdapter deleteAdapter;

   public ConfigDao(LocalDatabase_Impl database) {
      this.database = database;
      this.insertAdapter = new InsertAdapter(database, 8);
      new UpdateAdapter(database, 4);
      UpdateAdapter updateAdapter2 = new UpdateAdapter(database, 5);
      this.deleteAdapter = updateAdapter2;
      new SharedStatement(database, 23);
   }
}
