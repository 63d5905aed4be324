/*
 * Runs one of five reads over store.database with the given query, picked by caseIndex each time
 * call() runs. Cases 0 and 1 return the first column of every row as strings. Case 2 turns every
 * row into a LocalQuestion. Case 3 and the default branch turn only the first row into a
 * LocalQuestion, or return null when there is none. Every branch closes its cursor in a finally
 * block. Cases 0 to 3 then call query.j() there, while the default branch leaves query.j() to
 * finalize, which calls it only when caseIndex is 4.
 */
package app.database.queries;

import android.database.Cursor;

import app.model.QuestionDifficulty;
import app.test.model.LocalQuestion;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class LocalQuestionQuery implements Callable {

    /**
     * Values 0 to 3 each have their own case. Any other value, including 4 and negatives, takes
     * the default branch of call(), and only 4 also changes what finalize does.
     */
    public final int caseIndex;

    /**
     * Passed unchanged to F4.x_2.D in every branch. j() is called on it after the read in cases 0
     * to 3, or from finalize when caseIndex is 4.
     */
    public final g4.w_2 query;

    /**
     * Only its database field is used, as the target that F4.x_2.D reads from.
     */
    public final QuestionStore store;

    public LocalQuestionQuery(QuestionStore store, g4.w_2 query, int caseIndex) {
        this.caseIndex = caseIndex;
        this.store = store;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        QuestionStore store;
        switch (this.caseIndex) {
            case 0:
                store = this.store;
                // The cursor is closed in the finally block, whether the loop returns normally or
                // throws partway through.
                Cursor cursor = F4.x_2.D(store.database, this.query, false);
                try {
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so the query's first selected column supplies
                        // every element, added in cursor order.
                        list.add(cursor.getString(0));
                    }
                    return list;
                } finally {
                    cursor.close();
                    this.query.j();
                }
            case 1:
                // Same result shape as case 0: one string from column 0 per row, in cursor order.
                Cursor cursor2 = F4.x_2.D(this.store.database, this.query, false);
                try {
                    ArrayList list2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        list2.add(cursor2.getString(0));
                    }
                    return list2;
                } finally {
                    cursor2.close();
                    this.query.j();
                }
            case 2:
                Cursor cursor3 = F4.x_2.D(this.store.database, this.query, false);
                try {
                    // Each index is looked up by name once, before the loop. getColumnIndexOrThrow
                    // throws if any of these eleven columns is missing, so the query must select
                    // all of them.
                    int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "code");
                    int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "category");
                    int configColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "config");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "status");
                    int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "favourite");
                    int sequenceColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "sequence");
                    int sequenceModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "sequenceModified");
                    int difficultyColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "difficulty");
                    int percentageColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "percentage");
                    int countColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "count");
                    int decayColumn = CursorUtil.getColumnIndexOrThrow(cursor3, "decay");
                    ArrayList list3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String code = cursor3.getString(codeColumn);
                        String category = cursor3.getString(categoryColumn);
                        String config = cursor3.getString(configColumn);
                        int status = cursor3.getInt(statusColumn);
                        // The favourite column is stored as an integer. Any non-zero value reads
                        // as true, and 0 reads as false.
                        boolean favourite = cursor3.getInt(favouriteColumn) != 0;
                        int sequence = cursor3.getInt(sequenceColumn);
                        // sequenceModified is the only column read as a long.
                        long sequenceModified = cursor3.getLong(sequenceModifiedColumn);
                        QuestionDifficulty diff;
                        // The difficulty object is null only when all four columns are NULL. If
                        // any one is set, all four are copied: difficulty and count go through
                        // getInt even when their own column is NULL, while percentage and decay
                        // become null through their isNull checks.
                        if (cursor3.isNull(difficultyColumn) && cursor3.isNull(percentageColumn) && cursor3.isNull(countColumn) && cursor3.isNull(decayColumn)) {
                            diff = null;
                        } else {
                            diff = new QuestionDifficulty();
                            diff.setDifficulty(cursor3.getInt(difficultyColumn));
                            // A NULL percentage stays null instead of being read with getDouble.
                            // Decay below follows the same rule.
                            diff.setPercentage(cursor3.isNull(percentageColumn) ? null : Double.valueOf(cursor3.getDouble(percentageColumn)));
                            diff.setCount(cursor3.getInt(countColumn));
                            if (cursor3.isNull(decayColumn)) {
                                diff.setDecay(null);
                            } else {
                                diff.setDecay(Double.valueOf(cursor3.getDouble(decayColumn)));
                            }
                        }
                        // Rows are appended in cursor order, so the list keeps the query's
                        // ordering. A row with no difficulty data gets a null difficulty.
                        list3.add(new LocalQuestion(code, category, config, status, favourite, sequence, sequenceModified, diff));
                    }
                    return list3;
                } finally {
                    cursor3.close();
                    this.query.j();
                }
            case 3:
                // Same column lookup and mapping as case 2, but applied to one row only.
                Cursor cursor4 = F4.x_2.D(this.store.database, this.query, false);
                try {
                    int codeColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "code");
                    int categoryColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "category");
                    int configColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "config");
                    int statusColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "status");
                    int favouriteColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "favourite");
                    int sequenceColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "sequence");
                    int sequenceModifiedColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "sequenceModified");
                    int difficultyColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "difficulty");
                    int percentageColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "percentage");
                    int countColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "count");
                    int decayColumn2 = CursorUtil.getColumnIndexOrThrow(cursor4, "decay");
                    // moveToFirst returns false for an empty result, which leads to the null
                    // return below. When there are several rows, only the first is read.
                    if (cursor4.moveToFirst()) {
                        String code2 = cursor4.getString(codeColumn2);
                        String category2 = cursor4.getString(categoryColumn2);
                        String config2 = cursor4.getString(configColumn2);
                        int status2 = cursor4.getInt(statusColumn2);
                        boolean favourite2 = cursor4.getInt(favouriteColumn2) != 0;
                        int sequence2 = cursor4.getInt(sequenceColumn2);
                        long sequenceModified2 = cursor4.getLong(sequenceModifiedColumn2);
                        QuestionDifficulty diff;
                        if (cursor4.isNull(difficultyColumn2) && cursor4.isNull(percentageColumn2) && cursor4.isNull(countColumn2) && cursor4.isNull(decayColumn2)) {
                            diff = null;
                        } else {
                            diff = new QuestionDifficulty();
                            diff.setDifficulty(cursor4.getInt(difficultyColumn2));
                            diff.setPercentage(cursor4.isNull(percentageColumn2) ? null : Double.valueOf(cursor4.getDouble(percentageColumn2)));
                            diff.setCount(cursor4.getInt(countColumn2));
                            if (cursor4.isNull(decayColumn2)) {
                                diff.setDecay(null);
                            } else {
                                diff.setDecay(Double.valueOf(cursor4.getDouble(decayColumn2)));
                            }
                        }
                        return new LocalQuestion(code2, category2, config2, status2, favourite2, sequence2, sequenceModified2, diff);
                    }
                    // No row means the caller gets null, not an exception.
                    return null;
                } finally {
                    cursor4.close();
                    this.query.j();
                }
            default:
                // Handles caseIndex 4 and every other value outside 0 to 3. It reads the first row
                // the same way case 3 does.
                Cursor cursor5 = F4.x_2.D(this.store.database, this.query, false);
                try {
                    int codeColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "code");
                    int categoryColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "category");
                    int configColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "config");
                    int statusColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "status");
                    int favouriteColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "favourite");
                    int sequenceColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "sequence");
                    int sequenceModifiedColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "sequenceModified");
                    int difficultyColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "difficulty");
                    int percentageColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "percentage");
                    int countColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "count");
                    int decayColumn3 = CursorUtil.getColumnIndexOrThrow(cursor5, "decay");
                    if (cursor5.moveToFirst()) {
                        String code3 = cursor5.getString(codeColumn3);
                        String category3 = cursor5.getString(categoryColumn3);
                        String config3 = cursor5.getString(configColumn3);
                        int status3 = cursor5.getInt(statusColumn3);
                        boolean favourite3 = cursor5.getInt(favouriteColumn3) != 0;
                        int sequence3 = cursor5.getInt(sequenceColumn3);
                        long sequenceModified3 = cursor5.getLong(sequenceModifiedColumn3);
                        QuestionDifficulty diff;
                        if (cursor5.isNull(difficultyColumn3) && cursor5.isNull(percentageColumn3) && cursor5.isNull(countColumn3) && cursor5.isNull(decayColumn3)) {
                            diff = null;
                        } else {
                            diff = new QuestionDifficulty();
                            diff.setDifficulty(cursor5.getInt(difficultyColumn3));
                            diff.setPercentage(cursor5.isNull(percentageColumn3) ? null : Double.valueOf(cursor5.getDouble(percentageColumn3)));
                            diff.setCount(cursor5.getInt(countColumn3));
                            if (cursor5.isNull(decayColumn3)) {
                                diff.setDecay(null);
                            } else {
                                diff.setDecay(Double.valueOf(cursor5.getDouble(decayColumn3)));
                            }
                        }
                        return new LocalQuestion(code3, category3, config3, status3, favourite3, sequence3, sequenceModified3, diff);
                    }
                    return null;
                } finally {
                    // Only the cursor is closed in this branch. When caseIndex is 4, query.j() is
                    // called from finalize instead.
                    cursor5.close();
                }
        }
    }

    // In case 4 the query is kept across calls and released only when this object is collected.
    @Override
    public void finalize() throws Throwable {
        // Any caseIndex other than 4 goes straight to Object's finalize and leaves the query
        // untouched.
        switch (this.caseIndex) {
            case 4:
                this.query.j();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
