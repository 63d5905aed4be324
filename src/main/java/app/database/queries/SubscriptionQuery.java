/*
 * Reads licenses from SubscriptionDao's database and maps each row to a LocalLicense, decoding the
 * type column through SubscriptionDao.fromDbValue. Kind 0 returns every matching row as a list.
 * Any other kind returns the first row, or null when there is none. Both branches close the cursor
 * and release the statement in finally, even when mapping a row throws.
 */
package app.database.queries;

import android.database.Cursor;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;

import app.columns.CursorColumns;
import app.cursors.CursorQueries;
import room2.SqlStatement;
import app.test.model.LicenseType;
import app.test.model.LocalLicense;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SubscriptionQuery implements Callable {
   /**
    * A value of 0 selects the list query; any other value selects the single-row query.
    */
   public final int kind;
   public final SubscriptionDao dao;
   public final SqlStatement statement;

   public SubscriptionQuery(SubscriptionDao dao, SqlStatement statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            SubscriptionDao dao = this.dao;
            LocalDatabase_Impl database = dao.database;
            SqlStatement statement = this.statement;
            Cursor cursor = CursorQueries.query(database, statement, false);
            ArrayList list;
            try {
               // Indices are resolved by name once, before any row is read, so the select may list
               // its columns in any order.
               int typeIndex = CursorColumns.getColumnIndex(cursor, "type");
               int validUntilIndex = CursorColumns.getColumnIndex(cursor, "validUntil");
               int groupIndex = CursorColumns.getColumnIndex(cursor, "group");
               int idIndex = CursorColumns.getColumnIndex(cursor, "id");
               int startedIndex = CursorColumns.getColumnIndex(cursor, "started");
               int purchaseIdIndex = CursorColumns.getColumnIndex(cursor, "purchaseId");
               int voucherIdIndex = CursorColumns.getColumnIndex(cursor, "voucherId");
               int renewingIndex = CursorColumns.getColumnIndex(cursor, "renewing");
               // The list is sized from getCount, and a query with no matches gives an empty list.
               list = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  // An unknown type text throws IllegalArgumentException and ends the query, but
                  // the finally block still closes the cursor and releases the statement.
                  LicenseType type = SubscriptionDao.fromDbValue(dao, cursor.getString(typeIndex));
                  long validUntil = cursor.getLong(validUntilIndex);
                  String group = cursor.getString(groupIndex);
                  // id, purchaseId and voucherId are checked for NULL first, so missing values
                  // stay null instead of becoming 0 or a read of a NULL cell.
                  Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                  long started = cursor.getLong(startedIndex);
                  String purchaseId = cursor.isNull(purchaseIdIndex) ? null : cursor.getString(purchaseIdIndex);
                  String voucherId = cursor.isNull(voucherIdIndex) ? null : cursor.getString(voucherIdIndex);
                  // renewing is stored as an integer, and any nonzero value means true.
                  boolean renewing = cursor.getInt(renewingIndex) != 0;
                  list.add(new LocalLicense(type, validUntil, group, id, started, purchaseId, voucherId, renewing));
               }
            } finally {
               cursor.close();
               statement.release();
            }
            return list;
         }
         default: {
            SubscriptionDao dao = this.dao;
            LocalDatabase_Impl database = dao.database;
            SqlStatement statement = this.statement;
            Cursor cursor = CursorQueries.query(database, statement, false);
            Object license;
            try {
               int typeIndex = CursorColumns.getColumnIndex(cursor, "type");
               int validUntilIndex = CursorColumns.getColumnIndex(cursor, "validUntil");
               int groupIndex = CursorColumns.getColumnIndex(cursor, "group");
               int idIndex = CursorColumns.getColumnIndex(cursor, "id");
               int startedIndex = CursorColumns.getColumnIndex(cursor, "started");
               int purchaseIdIndex = CursorColumns.getColumnIndex(cursor, "purchaseId");
               int voucherIdIndex = CursorColumns.getColumnIndex(cursor, "voucherId");
               int renewingIndex = CursorColumns.getColumnIndex(cursor, "renewing");
               // license starts as null so that an empty result returns null instead of throwing.
               license = null;
               // Only the first row is mapped, and any further rows are ignored.
               if (cursor.moveToFirst()) {
                  LicenseType type = SubscriptionDao.fromDbValue(dao, cursor.getString(typeIndex));
                  long validUntil = cursor.getLong(validUntilIndex);
                  String group = cursor.getString(groupIndex);
                  Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                  long started = cursor.getLong(startedIndex);
                  String purchaseId = cursor.isNull(purchaseIdIndex) ? null : cursor.getString(purchaseIdIndex);
                  String voucherId = cursor.isNull(voucherIdIndex) ? null : cursor.getString(voucherIdIndex);
                  boolean renewing = cursor.getInt(renewingIndex) != 0;
                  license = new LocalLicense(type, validUntil, group, id, started, purchaseId, voucherId, renewing);
               }
            } finally {
               cursor.close();
               statement.release();
            }
            return license;
         }
      }
   }
}
