/*
 * Performs one write of a LocalLicense inside its own transaction. Kind 0 inserts the license
 * through the dao's insertAdapter and returns the new row id. Any other kind deletes it through
 * deleteAdapter and returns Unit.
 */
package app.database.queries;

import room2.TransactionDatabase;
import app.test.model.LocalLicense;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SubscriptionWrite implements Callable {
   public final int kind;
   public final SubscriptionDao dao;
   public final LocalLicense entity;

   public SubscriptionWrite(SubscriptionDao dao, LocalLicense entity, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            SubscriptionDao dao = this.dao;
            TransactionDatabase database = dao.database;
            database.beginTransaction();
            Long id;
            try {
               id = dao.insertAdapter.insertAndReturnId(this.entity);
               // This runs only after the insert returns. If the adapter throws, endTransaction in
               // finally closes the transaction without it ever being marked successful.
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
            return id;
         }
         default: {
            SubscriptionDao dao = this.dao;
            TransactionDatabase database = dao.database;
            database.beginTransaction();
            try {
               // The delete uses the same ordering: the transaction is marked successful only
               // after delete returns without throwing.
               dao.deleteAdapter.delete(this.entity);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
