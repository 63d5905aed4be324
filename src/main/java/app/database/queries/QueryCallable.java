/*
 * Reads the result of the query against a QuestionDao's database and shapes it by kind: 0 builds
 * one CategoryStatistic from the first row, 1 builds a list of DifficultyCount, 2 through 6 build
 * a list of Strings, and any other kind builds a list of Longs. Each branch opens a cursor through
 * F4.x_2.D with false as its third argument and reads it. Then, in a finally, it closes the cursor
 * and calls j() on the query. Branches 2 to 6 have identical code, so each returns the first
 * column of every row as a String.
 */
package app.database.queries;

import android.database.Cursor;
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.test.model.CategoryStatistic;
import app.test.model.DifficultyCount;

/**
 * Executes a pre-built query and maps its rows into the result.
 */
public final class QueryCallable implements Callable<Object> {

    public final QuestionDao database;
    /**
     * Passed to F4.x_2.D, and j() is called on it in every branch, even when reading fails.
     */
    public final g4.w_2 query;
    public final int kind;

    public QueryCallable(QuestionDao questionDao, g4.w_2 query, int kind) {
        this.kind = kind;
        this.database = questionDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Declared outside the switch because only case 0 assigns it.
        CategoryStatistic categoryStatistic;
        switch (kind) {
            case 0: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                try {
                    // Only the first row is read, so extra rows are ignored; an empty result
                    // returns null rather than an object with zero counts.
                    if (cursor.moveToFirst()) {
                        // Columns 0 to 5 are read by position, so the query's SELECT list must
                        // have at least six columns in the order the CategoryStatistic constructor
                        // expects.
                        int column0 = cursor.getInt(0);
                        int column1 = cursor.getInt(1);
                        int column2 = cursor.getInt(2);
                        int column3 = cursor.getInt(3);
                        int column4 = cursor.getInt(4);

                        int column5 = cursor.getInt(5);
                        categoryStatistic = new CategoryStatistic(column0, column1, column2, column3, column4, column5, null);
                    } else {
                        categoryStatistic = null;
                    }
                } finally {
                    // The cursor is closed before j() is called on the query, and both run even
                    // when a getter throws.
                    cursor.close();
                    sqlStatement.j();
                }
                return categoryStatistic;
            }
            case 1: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    // The list is presized with getCount(), so a query that returns no rows yields
                    // an empty list, never null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 and column 1 become the two constructor arguments in that
                        // order; for example, a row (2, 14) gives new DifficultyCount(2, 14).
                        arrayList.add(new DifficultyCount(cursor.getInt(0), cursor.getInt(1)));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.j();
                }
                return arrayList;
            }
            case 2: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 of each row is kept, in cursor order.
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.j();
                }
                return arrayList;
            }
            case 3: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();

                    sqlStatement.j();
                }
                return arrayList;
            }
            case 4: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();

                    sqlStatement.j();
                }
                return arrayList;
            }
            case 5: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();

                    sqlStatement.j();
                }
                return arrayList;
            }
            // Kinds 2 through 6 repeat this exact read, so changing the row mapping for one of
            // them means editing each branch separately.
            case 6: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();

                    sqlStatement.j();
                }
                return arrayList;
            }
            default: {
                LocalDatabase_Impl localDatabase = this.database.database;
                g4.w_2 sqlStatement = this.query;
                Cursor cursor = F4.x_2.D(localDatabase, sqlStatement, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // getLong rather than getInt keeps values above Integer.MAX_VALUE, such as
                        // 3000000000, intact; each value is boxed with Long.valueOf.
                        arrayList.add(Long.valueOf(cursor.getLong(0)));
                    }
                } finally {
                    cursor.close();

                    sqlStatement.j();
                }
                return arrayList;
            }
        }
    }
}
