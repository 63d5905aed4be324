/*
 * Holds the insert and update adapters for the achievements table and converts ItemCategory values
 * to and from the strings stored in its achievement column. InsertAdapter and UpdateAdapter call
 * testTypeToString when binding, so an unmapped category makes the whole write throw.
 */
package app.database.queries;

import app.model.ItemCategory;
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;
import app.database.statements.SharedStatement;

public final class LocalDao {

    public final LocalDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;

    public LocalDao(LocalDatabase_Impl localDatabase) {
        this.database = localDatabase;
        // Kind 0 selects the achievements SQL and binding in both adapters, and this DAO is passed
        // as their owner for the enum conversion.
        this.insertAdapter = new InsertAdapter(this, localDatabase, 0);
        new SharedStatement(localDatabase, 1);
        this.updateAdapter = new UpdateAdapter(this, localDatabase, 0);
        new SharedStatement(localDatabase, 21);
    }

    /**
     * Maps by ordinal rather than by name, so reordering ItemCategory constants changes what is
     * written: ordinal 6 gives "CORRECT_ANSWERED_50", and ordinals 11 and above throw.
     * dao.getClass() only makes a null dao throw before the switch.
     */
    public static String testTypeToString(LocalDao dao, ItemCategory type) {
        dao.getClass();
        switch (type.ordinal()) {
            case 0:
                return "TEST_5_IN_ROW_WITHOUT_ERROR";
            case 1:
                return "TEST_3_WITHOUT_ERROR";
            case 2:
                return "TEST_WITHOUT_ERROR";
            case 3:
                return "TEST_3_IN_ROW_SUCCESSFULL_COMPLETED";
            case 4:
                return "TEST_3_WITH_MORE_THAN_95_PERCENT";
            case 5:
                return "TEST_WITHIN_10_MINUTES";
            case 6:
                return "CORRECT_ANSWERED_50";
            case 7:
                return "CORRECT_ANSWERED_250";
            case 8:
                return "CORRECT_ANSWERED_IN_ROW_25";
            case 9:
                return "CORRECT_ANSWERED_IN_ROW_10";
            case 10:
                return "CORRECT_ANSWERED_IN_ROW_5";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * Inverse of testTypeToString. The strings must match exactly, including case, and the two
     * switches must be kept in step, or rows written by one cannot be read by the other.
     * str.getClass() makes a null string throw NullPointerException; any other unknown string
     * throws IllegalArgumentException naming it.
     */
    public static ItemCategory stringToTestType(LocalDao dao, String str) {
        str.getClass();
        switch (str) {
            case "CORRECT_ANSWERED_50":
                return ItemCategory.CORRECT_ANSWERED_50;
            case "CORRECT_ANSWERED_250":
                return ItemCategory.CORRECT_ANSWERED_250;
            case "CORRECT_ANSWERED_IN_ROW_25":
                return ItemCategory.CORRECT_ANSWERED_IN_ROW_25;
            case "CORRECT_ANSWERED_IN_ROW_10":
                return ItemCategory.CORRECT_ANSWERED_IN_ROW_10;
            case "CORRECT_ANSWERED_IN_ROW_5":
                return ItemCategory.CORRECT_ANSWERED_IN_ROW_5;
            case "TEST_WITHOUT_ERROR":
                return ItemCategory.TEST_WITHOUT_ERROR;
            case "TEST_3_WITHOUT_ERROR":
                return ItemCategory.TEST_3_WITHOUT_ERROR;
            case "TEST_5_IN_ROW_WITHOUT_ERROR":
                return ItemCategory.TEST_5_IN_ROW_WITHOUT_ERROR;
            case "TEST_3_IN_ROW_SUCCESSFULL_COMPLETED":
                return ItemCategory.TEST_3_IN_ROW_SUCCESSFULL_COMPLETED;
            case "TEST_3_WITH_MORE_THAN_95_PERCENT":
                return ItemCategory.TEST_3_WITH_MORE_THAN_95_PERCENT;
            case "TEST_WITHIN_10_MINUTES":
                return ItemCategory.TEST_WITHIN_10_MINUTES;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }
}
