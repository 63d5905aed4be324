/*
 * Writes a single LocalInfo through ConfigDao inside a transaction that the callable opens and
 * closes itself. Kind 0 inserts the entity and returns the Long row id from insertAndReturnId. Any
 * other kind deletes it and returns Unit.
 */
package app.database.queries;

import room2.TransactionDatabase;
import app.test.model.LocalInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WriteCallable implements Callable {
   public final int kind;
   public final ConfigDao dao;
   public final LocalInfo entity;

   public WriteCallable(ConfigDao dao, LocalInfo entity, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            ConfigDao dao = this.dao;
            TransactionDatabase database = dao.database;
            database.beginTransaction();
            Long id;
            try {
               id = dao.insertAdapter.insertAndReturnId(this.entity);
               // Marking success comes after the insert, so an exception from the adapter skips
               // this line. endTransaction then closes the transaction without marking it
               // successful.
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
            return id;
         }
         default: {
            ConfigDao dao = this.dao;
            TransactionDatabase database = dao.database;
            database.beginTransaction();
            try {
               dao.deleteAdapter.delete(this.entity);
               database.setTransactionSuccessful();
            } finally {
               // endTransaction runs in finally so the transaction is closed whether or not delete
               // threw.
               database.endTransaction();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
