/*
 * Holds the database handle and the adapters that SubscriptionWrite uses to insert or delete a
 * LocalLicense. It also converts LicenseType to and from the text stored in the type column, which
 * SubscriptionQuery uses when mapping rows.
 */
package app.database.queries;

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;

import app.database.statements.SharedStatement;
import app.test.model.LicenseType;

public final class SubscriptionDao {
   public final LocalDatabase_Impl database;
   public final InsertAdapter insertAdapter;
   public final LicenseDeleteAdapter deleteAdapter;
   public final SharedStatement clearStatement;

   public SubscriptionDao(LocalDatabase_Impl database) {
      this.database = database;
      this.insertAdapter = new InsertAdapter(this, database, 1);
      this.deleteAdapter = new LicenseDeleteAdapter(this, database, 1);
      SharedStatement updateQuery = new SharedStatement(database, 24);
      this.clearStatement = updateQuery;
   }

   /**
    * Maps by ordinal, so reordering the LicenseType constants changes which text is written; for
    * example, ordinal 1 gives "VOUCHER". dao.getClass() throws if dao is null.
    */
   public static String toDbValue(SubscriptionDao dao, LicenseType type) {
      dao.getClass();
      switch (type.ordinal()) {
         case 0:
            return "PURCHASE";
         case 1:
            return "VOUCHER";
         case 2:
            return "ADMIN";
         default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
      }
   }

   /**
    * Requires an exact, case-sensitive match, so "purchase" throws IllegalArgumentException. A
    * null value throws NullPointerException from the string switch.
    */
   public static LicenseType fromDbValue(SubscriptionDao dao, String value) {
      switch (value) {
         case "PURCHASE":
            return LicenseType.PURCHASE;
         case "ADMIN":
            return LicenseType.ADMIN;
         case "VOUCHER":
            return LicenseType.VOUCHER;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
      }
   }
}
