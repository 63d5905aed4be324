/*
 * Runs one read against dao.database and turns the cursor rows into model objects, with the kind
 * choosing the shape: lists or single rows of questions, categories and set configs, a list of
 * integers or strings, or a single integer. The row-building kinds make two passes over one
 * cursor. The first pass records each distinct code as a key in a g_2 map with an empty list, then
 * the DAO fill methods populate those lists, and the second pass wraps each row together with its
 * code's list. Most kinds run between the database's c() and k() calls and call p() only after all
 * rows are read, but kind 5 and the default kind run without them. j() is called on the held query
 * either at the end of call() or in finalize(), depending on the kind.
 */
package app.content.query;

import androidx.room.util.CursorUtil;

import F4.x_2;

import X.g_2;

import app.model.Category;
import app.model.CategoryHl;
import app.model.SetConfigHl;
import app.model.QuestionDifficulty;
import app.model.Question;
import app.model.QuestionHl;
import app.model.SetTestConfig;
import app.model.SetConfig;

import android.database.Cursor;

import com.fenrorio.itheory.core.database.content.ContentDatabase_Impl;

import g4.r_2;
import g4.w_2;

import room2.SqlStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the DAO's read queries, selected by kind.
public final class DaoQueryCallable implements Callable {
    /**
     * Selects the branch in both call() and finalize(); 0–7 have their own branches and any other
     * value runs the single-integer read.
     */
    public final int kind;
    public final ContentDao dao;
    /**
     * Every branch of call() passes this to x_2.D. j() is called on it inside call() for kinds 1,
     * 4, 6 and the default, and in finalize() for kinds 0, 2, 3, 5 and 7.
     */
    public final w_2 query;

    public DaoQueryCallable(ContentDao dao, w_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /** For a statement built as room2.SqlStatement: its SQL and bound values move to the one read here. */
    public DaoQueryCallable(ContentDao dao, SqlStatement statement, int kind) {
        // w_2.f is given the statement's argument count and SQL text; the bound values follow on
        // the next line.
        this(dao, w_2.f(statement.getArgCount(), statement.getSql()), kind);
        // The arguments are copied before release() is called on the statement, so they are taken
        // while the statement still holds them.
        query.getQuery().copyArgumentsFrom(statement.getQuery());
        statement.release();
    }

    @Override
    public final Object call() {
        // The cases are not in numeric order (3 sits after 6), and every branch returns, so none
        // falls through to the next.
        switch (kind) {
            case 0: {
                // c() is called before the cursor opens and k() sits in the outer finally, so k()
                // runs whether the read succeeds or throws.
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    Cursor queryResult = x_2.D(transactionDatabase, query, true);
                    // Declared outside the inner try so that it is still in scope for the return
                    // that follows the cursor close.
                    ArrayList arrayList;
                    try {
                        // getColumnIndexOrThrow throws if the result lacks any of these columns,
                        // so a schema mismatch fails before any row is read.
                        int codeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                        int categoryColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "category");
                        int configColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "config");
                        int referenceCodeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "referencecode");
                        int typeCodeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "typecode");
                        int pointsColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "points");
                        int imageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "image");
                        int difficultyColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "difficulty");
                        int percentageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "percentage");
                        int countColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "count");
                        int decayColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "decay");
                        // Both maps are keyed by the row's code and start empty; each distinct
                        // code gets its own empty list here, for the DAO to fill later.
                        g_2 nameMap = new g_2(0);
                        g_2 textMap = new g_2(0);
                        while (queryResult.moveToNext()) {
                            String nameKey = queryResult.getString(codeColumn);
                            // Duplicate codes are skipped. For rows with codes a, a, b, each map
                            // ends with keys a and b, and both a rows later receive the same list
                            // object.
                            if (!nameMap.containsKey(nameKey)) {
                                nameMap.put(nameKey, new ArrayList());
                            }
                            // The text map uses the same code column as its key, so both maps
                            // always end up with identical key sets.
                            String textKey = queryResult.getString(codeColumn);
                            if (!textMap.containsKey(textKey)) {
                                textMap.put(textKey, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the second loop's first moveToNext()
                        // lands on row 0 again; without this, that loop would see no rows.
                        queryResult.moveToPosition(-1);
                        // The fill calls run between the two passes, so the lists are already
                        // populated when each QuestionHl takes its reference to them.
                        dao.fillQuestionNames(nameMap);
                        dao.fillQuestionTexts(textMap);
                        // Sized by row count; the result holds one QuestionHl per row, including
                        // several rows that share a code.
                        arrayList = new ArrayList(queryResult.getCount());
                        while (queryResult.moveToNext()) {
                            // code, category and config are read without a null check, unlike the
                            // columns after them.
                            String code = queryResult.getString(codeColumn);
                            String category = queryResult.getString(categoryColumn);
                            String config = queryResult.getString(configColumn);
                            // referencecode, typecode, points and image are nullable, so a NULL in
                            // any of them becomes null rather than a default value.
                            String referenceCode = queryResult.isNull(referenceCodeColumn) ? null : queryResult.getString(referenceCodeColumn);
                            String typeCode = queryResult.isNull(typeCodeColumn) ? null : queryResult.getString(typeCodeColumn);
                            Integer points = queryResult.isNull(pointsColumn) ? null : Integer.valueOf(queryResult.getInt(pointsColumn));
                            String image = queryResult.isNull(imageColumn) ? null : queryResult.getString(imageColumn);
                            QuestionDifficulty difficulty;
                            // difficulty is null only when all four of these columns are null. If
                            // any one holds a value, an object is built: percentage and decay stay
                            // null when their own column is null, while difficulty and count are
                            // read with getInt as they stand.
                            if (queryResult.isNull(difficultyColumn) && queryResult.isNull(percentageColumn) && queryResult.isNull(countColumn) && queryResult.isNull(decayColumn)) {
                                difficulty = null;
                            } else {
                                difficulty = new QuestionDifficulty();
                                difficulty.setDifficulty(queryResult.getInt(difficultyColumn));
                                difficulty.setPercentage(queryResult.isNull(percentageColumn) ? null : Double.valueOf(queryResult.getDouble(percentageColumn)));
                                difficulty.setCount(queryResult.getInt(countColumn));
                                difficulty.setDecay(queryResult.isNull(decayColumn) ? null : Double.valueOf(queryResult.getDouble(decayColumn)));
                            }
                            // The name and text lists are looked up by this row's code, the same
                            // key the first pass inserted, so get() finds an entry.
                            arrayList.add(new QuestionHl(new Question(code, category, config, referenceCode, typeCode, points, image, difficulty), (ArrayList) nameMap.get(queryResult.getString(codeColumn)), (ArrayList) textMap.get(queryResult.getString(codeColumn))));
                        }
                        // p() is reached only after every row has been read; a throw anywhere
                        // above skips it and goes to the catch.
                        transactionDatabase.p();
                    } catch (Throwable e) {
                        queryResult.close();
                        throw e;
                    }
                    queryResult.close();
                    return arrayList;
                } finally {
                    transactionDatabase.k();
                }
            }
            case 1: {
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    // No column names are looked up here; only index 0 is read, so the query's
                    // first column is what fills the list.
                    Cursor cursor = x_2.D(transactionDatabase, query, false);
                    try {
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each row contributes one element, with SQL NULL kept as a null
                            // entry: rows 3, NULL, 5 give [3, null, 5].
                            arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                        }
                        transactionDatabase.p();
                        return arrayList;
                    } finally {
                        // Closes the cursor and calls j() on the query whether reading succeeded
                        // or failed; both happen before k() in the outer finally.
                        cursor.close();
                        query.j();
                    }
                } finally {
                    transactionDatabase.k();
                }
            }
            case 2: {
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    Cursor queryResult = x_2.D(transactionDatabase, query, true);
                    // Declared before the try so the return after the close can see it, and it
                    // stays null when the query returns no rows.
                    QuestionHl questionHl = null;
                    try {
                        int codeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                        int categoryColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "category");
                        int configColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "config");
                        int referenceCodeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "referencecode");
                        int typeCodeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "typecode");
                        int pointsColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "points");
                        int imageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "image");
                        int difficultyColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "difficulty");
                        int percentageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "percentage");
                        int countColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "count");
                        int decayColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "decay");
                        g_2 nameMap = new g_2(0);
                        g_2 textMap = new g_2(0);
                        // Both maps are still built over every row, even though only the first row
                        // becomes the result.
                        while (queryResult.moveToNext()) {
                            String nameKey = queryResult.getString(codeColumn);
                            if (!nameMap.containsKey(nameKey)) {
                                nameMap.put(nameKey, new ArrayList());
                            }
                            String textKey = queryResult.getString(codeColumn);
                            if (!textMap.containsKey(textKey)) {
                                textMap.put(textKey, new ArrayList());
                            }
                        }
                        queryResult.moveToPosition(-1);
                        dao.fillQuestionNames(nameMap);
                        dao.fillQuestionTexts(textMap);
                        // moveToFirst() is false for an empty result, which leaves questionHl
                        // null; otherwise only row 0 becomes a QuestionHl and later rows are
                        // ignored.
                        if (queryResult.moveToFirst()) {
                            String code = queryResult.getString(codeColumn);
                            String category = queryResult.getString(categoryColumn);
                            String config = queryResult.getString(configColumn);
                            String referenceCode = queryResult.isNull(referenceCodeColumn) ? null : queryResult.getString(referenceCodeColumn);
                            String typeCode = queryResult.isNull(typeCodeColumn) ? null : queryResult.getString(typeCodeColumn);
                            Integer points = queryResult.isNull(pointsColumn) ? null : Integer.valueOf(queryResult.getInt(pointsColumn));
                            String image = queryResult.isNull(imageColumn) ? null : queryResult.getString(imageColumn);
                            QuestionDifficulty difficulty;
                            if (queryResult.isNull(difficultyColumn) && queryResult.isNull(percentageColumn) && queryResult.isNull(countColumn) && queryResult.isNull(decayColumn)) {
                                difficulty = null;
                            } else {
                                difficulty = new QuestionDifficulty();
                                difficulty.setDifficulty(queryResult.getInt(difficultyColumn));
                                difficulty.setPercentage(queryResult.isNull(percentageColumn) ? null : Double.valueOf(queryResult.getDouble(percentageColumn)));
                                difficulty.setCount(queryResult.getInt(countColumn));
                                difficulty.setDecay(queryResult.isNull(decayColumn) ? null : Double.valueOf(queryResult.getDouble(decayColumn)));
                            }
                            questionHl = new QuestionHl(new Question(code, category, config, referenceCode, typeCode, points, image, difficulty), (ArrayList) nameMap.get(queryResult.getString(codeColumn)), (ArrayList) textMap.get(queryResult.getString(codeColumn)));
                        }
                        transactionDatabase.p();
                    } catch (Throwable e) {
                        queryResult.close();
                        throw e;
                    }
                    queryResult.close();
                    return questionHl;
                } finally {
                    transactionDatabase.k();
                }
            }
            case 4: {
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    Cursor queryResult = x_2.D(transactionDatabase, query, true);
                    try {
                        int codeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                        int sortColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "sort");
                        int copyrightColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "copyright");
                        int multipleChoiceColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "multiple_choice");
                        int groupColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "group");
                        int countColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "count");
                        int pointsColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "points");
                        int timeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "time");
                        int percentageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "percentage");
                        int errorPointsColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "error_points");
                        // Only a names map is needed for set configs.
                        g_2 nameMap = new g_2(0);
                        while (queryResult.moveToNext()) {
                            String nameKey = queryResult.getString(codeColumn);
                            if (!nameMap.containsKey(nameKey)) {
                                nameMap.put(nameKey, new ArrayList());
                            }
                        }
                        queryResult.moveToPosition(-1);
                        // fillSetNames fills the lists before any SetConfigHl takes a reference to
                        // them.
                        dao.fillSetNames(nameMap);
                        ArrayList arrayList = new ArrayList(queryResult.getCount());
                        while (queryResult.moveToNext()) {
                            String code = queryResult.getString(codeColumn);
                            int sort = queryResult.getInt(sortColumn);
                            String copyright = queryResult.isNull(copyrightColumn) ? null : queryResult.getString(copyrightColumn);
                            // Any nonzero integer counts as true: 1 and 2 give true, and only 0
                            // gives false.
                            boolean multipleChoice = queryResult.getInt(multipleChoiceColumn) != 0;
                            String group = queryResult.getString(groupColumn);
                            int count = queryResult.getInt(countColumn);
                            int points = queryResult.getInt(pointsColumn);
                            int time = queryResult.getInt(timeColumn);
                            int percentage = queryResult.getInt(percentageColumn);
                            int errorPoints = queryResult.getInt(errorPointsColumn);
                            // count, points, time, percentage and error_points go into the
                            // SetTestConfig in that constructor order, and it is nested inside the
                            // SetConfig.
                            arrayList.add(new SetConfigHl(new SetConfig(code, new SetTestConfig(count, points, time, percentage, errorPoints), sort, copyright, multipleChoice, group), (ArrayList) nameMap.get(queryResult.getString(codeColumn))));
                        }
                        transactionDatabase.p();
                        // The return happens inside the try, but the finally still closes the
                        // cursor and calls j() before the outer k() runs.
                        return arrayList;
                    } finally {
                        queryResult.close();
                        query.j();
                    }
                } finally {
                    transactionDatabase.k();
                }
            }
            case 5: {
                // This branch runs without c(), p() or k(), and the list holds column 0 of each
                // row as a string.
                Cursor cursor = x_2.D(dao.database, query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; j() for this kind is left to finalize().
                    cursor.close();
                }
            }
            // Builds one CategoryHl per row, with names filled by fillCategoryNames; unlike kinds
            // 3 and 7, its finally calls j() on the query as well as closing the cursor.
            case 6: {
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    Cursor queryResult = x_2.D(transactionDatabase, query, true);
                    try {
                        int codeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                        int sortColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "sort");
                        int imageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "image");
                        g_2 nameMap = new g_2(0);
                        while (queryResult.moveToNext()) {
                            String nameKey = queryResult.getString(codeColumn);
                            if (!nameMap.containsKey(nameKey)) {
                                nameMap.put(nameKey, new ArrayList());
                            }
                        }
                        queryResult.moveToPosition(-1);
                        dao.fillCategoryNames(nameMap);
                        ArrayList arrayList = new ArrayList(queryResult.getCount());
                        while (queryResult.moveToNext()) {
                            String code = queryResult.getString(codeColumn);
                            int sort = queryResult.getInt(sortColumn);
                            String image = queryResult.isNull(imageColumn) ? null : queryResult.getString(imageColumn);
                            // Rows that share a code receive the same name list taken from the
                            // map.
                            arrayList.add(new CategoryHl(new Category(code, sort, image), (ArrayList) nameMap.get(queryResult.getString(codeColumn))));
                        }
                        transactionDatabase.p();
                        return arrayList;
                    } finally {
                        queryResult.close();
                        query.j();
                    }
                } finally {
                    transactionDatabase.k();
                }
            }
            // Single-category form of kind 7: a CategoryHl from the first row only, or null when
            // the result has no rows.
            case 3: {
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    Cursor queryResult = x_2.D(transactionDatabase, query, true);
                    // Declared before the try so the return after the close can reach it.
                    CategoryHl categoryHl = null;
                    try {
                        int codeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                        int sortColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "sort");
                        int imageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "image");
                        g_2 nameMap = new g_2(0);
                        while (queryResult.moveToNext()) {
                            String nameKey = queryResult.getString(codeColumn);
                            if (!nameMap.containsKey(nameKey)) {
                                nameMap.put(nameKey, new ArrayList());
                            }
                        }
                        queryResult.moveToPosition(-1);
                        dao.fillCategoryNames(nameMap);
                        if (queryResult.moveToFirst()) {
                            String code = queryResult.getString(codeColumn);
                            int sort = queryResult.getInt(sortColumn);
                            String image = queryResult.isNull(imageColumn) ? null : queryResult.getString(imageColumn);
                            categoryHl = new CategoryHl(new Category(code, sort, image), (ArrayList) nameMap.get(queryResult.getString(codeColumn)));
                        }
                        transactionDatabase.p();
                    } catch (Throwable e) {
                        queryResult.close();
                        throw e;
                    }
                    queryResult.close();
                    return categoryHl;
                } finally {
                    transactionDatabase.k();
                }
            }
            // List form of kind 3; the cursor is closed on both paths, but j() is left to
            // finalize().
            case 7: {
                r_2 transactionDatabase = dao.database;
                transactionDatabase.c();
                try {
                    Cursor queryResult = x_2.D(transactionDatabase, query, true);
                    ArrayList arrayList;
                    try {
                        int codeColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                        int sortColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "sort");
                        int imageColumn = CursorUtil.getColumnIndexOrThrow(queryResult, "image");
                        g_2 nameMap = new g_2(0);
                        while (queryResult.moveToNext()) {
                            String nameKey = queryResult.getString(codeColumn);
                            if (!nameMap.containsKey(nameKey)) {
                                nameMap.put(nameKey, new ArrayList());
                            }
                        }
                        queryResult.moveToPosition(-1);
                        dao.fillCategoryNames(nameMap);
                        arrayList = new ArrayList(queryResult.getCount());
                        while (queryResult.moveToNext()) {
                            String code = queryResult.getString(codeColumn);
                            int sort = queryResult.getInt(sortColumn);
                            String image = queryResult.isNull(imageColumn) ? null : queryResult.getString(imageColumn);
                            arrayList.add(new CategoryHl(new Category(code, sort, image), (ArrayList) nameMap.get(queryResult.getString(codeColumn))));
                        }
                        transactionDatabase.p();
                    } catch (Throwable e) {
                        queryResult.close();
                        throw e;
                    }
                    queryResult.close();
                    return arrayList;
                } finally {
                    transactionDatabase.k();
                }
            }
            // Any kind not matched above, including negatives and values over 7, reads one integer
            // from column 0 of the first row, or 0 when the result is empty; it runs without c(),
            // p() or k().
            default: {
                ContentDatabase_Impl database = dao.database;
                Cursor cursor = x_2.D(database, query, false);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    query.j();
                }
            }
        }
    }

    // Kinds that do not release their query after reading release it here.
    @Override
    public void finalize()
            throws Throwable {
        // Kinds 0, 2, 3, 5 and 7 are the ones whose call() branch never calls j(); kinds 1, 4, 6
        // and the default call it in call() and reach super.finalize() here instead.
        switch (kind) {
            case 0: {
                query.j();
                break;
            }
            case 2: {
                query.j();
                break;
            }
            case 5: {
                query.j();
                break;
            }
            case 7: {
                query.j();
                break;
            }
            case 3: {
                query.j();
                break;
            }
            default:
                super.finalize();
        }
    }
}
