/*
 * Runs one prepared SQL statement against the content database and turns the cursor rows into app
 * model objects. The kind field picks which columns are expected and what shape comes back: a
 * list, a single object or null, a count, or plain strings. Several kinds run inside a transaction
 * and read the cursor twice. A first pass collects each row's code as a key, the dao fills lists
 * for those keys, and a second pass builds each model and pairs it with its filled lists. Kinds 0,
 * 10, 11 and any unlisted kind release the statement at the end of call(), while the other kinds
 * leave that to finalize().
 */
package app.content.query;

import columns.CursorColumns;

import queries.CursorQueries;

import maps.StringListMap;

import app.model.Answer;
import app.model.AnswerHl;
import app.model.SetConfigHl;
import app.model.QuestionDifficulty;
import app.model.Question;
import app.model.QuestionHl;
import app.model.SetTestConfig;
import app.model.SetConfig;
import app.data.model.Teacher;

import android.database.Cursor;

import com.fenrorio.itheory.core.database.content.ContentDatabase_Impl;

import room2.SqlStatement;
import room2.TransactionDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() is declared to return Object and the caller has to
 * cast the result to the type that matches the kind it passed to the constructor.
 */
public final class QueryCallable implements Callable {
    // Selects which query and row mapping call() runs.
    public final int kind;
    /**
     * Source of the database that every branch queries, and of the fill methods that the two-pass
     * kinds call to populate the per-code name and text lists.
     */
    public final ContentDao dao;
    /**
     * The single statement this instance executes. Whether it is released inside call() or later
     * in finalize() depends on kind, so it has one owner per kind.
     */
    public final SqlStatement query;

    /**
     * Stores the three values without checking them. A kind outside 0 to 12, including a negative
     * one, is not rejected here and later takes the default branch of call().
     */
    public QueryCallable(ContentDao contentDao, SqlStatement query, int kind) {
        this.kind = kind;
        dao = contentDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // In each branch, column indices are looked up by name once, before any row is read, and
        // the same index is then reused on every row. A rename in the SQL has to be matched in
        // these lookup strings.
        switch (this.kind) {
            // The question bundle mapping lives in a helper method. Kind 8 uses a separate helper
            // with the same body.
            case 7: {
                return loadCategoryBundles();
            }
            case 3: {
                // Reads at most one set configuration without a transaction or any fill step. The
                // statement stays open after this branch, because finalize() releases it for kind
                // 3.
                final Cursor cursor = CursorQueries.query(this.dao.database, this.query, false);
                try {
                    final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                    final int sortIndex = CursorColumns.columnIndex(cursor, "sort");
                    final int copyrightIndex = CursorColumns.columnIndex(cursor, "copyright");
                    final int multipleChoiceIndex = CursorColumns.columnIndex(cursor, "multiple_choice");
                    final int groupIndex = CursorColumns.columnIndex(cursor, "group");
                    final int countIndex = CursorColumns.columnIndex(cursor, "count");
                    final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                    final int timeIndex = CursorColumns.columnIndex(cursor, "time");
                    final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                    final int errorPointsIndex = CursorColumns.columnIndex(cursor, "error_points");
                    SetConfig setConfig;
                    // moveToFirst returns false on an empty cursor, so no rows gives null. With
                    // three rows, only the first is mapped and the other two are never read.
                    if (cursor.moveToFirst()) {
                        final String code = cursor.getString(codeIndex);
                        final int sort = cursor.getInt(sortIndex);
                        String copyright;
                        if (cursor.isNull(copyrightIndex)) {
                            copyright = null;
                        } else {
                            copyright = cursor.getString(copyrightIndex);
                        }
                        // The column holds an integer flag: 0 maps to false, and any other value
                        // maps to true, so 1 and 2 both give true.
                        final boolean multipleChoice = cursor.getInt(multipleChoiceIndex) != 0;
                        final String group = cursor.getString(groupIndex);
                        // The five score values are passed in this order: count, points, time,
                        // percentage, error_points. Here percentage is read as an int, unlike the
                        // double percentage in the question mapping.
                        final SetTestConfig scoreRule = new SetTestConfig(cursor.getInt(countIndex), cursor.getInt(pointsIndex), cursor.getInt(timeIndex), cursor.getInt(percentageIndex), cursor.getInt(errorPointsIndex));
                        setConfig = new SetConfig(code, scoreRule, sort, copyright, multipleChoice, group);
                    } else {
                        setConfig = null;
                    }
                    return setConfig;
                } finally {
                    // Closing in finally frees the cursor even when a column read throws. The
                    // statement is deliberately left open here.
                    cursor.close();
                }
            }
            // Returns every set configuration with its names. The main query, the dao fill call
            // and the mapping all run between begin and end, so they share one transaction.
            case 2: {
                final TransactionDatabase database = this.dao.database;
                // From here on, the transaction has to be ended on every path, which the outer
                // finally does.
                database.beginTransaction();
                try {
                    // The third argument is true in exactly the branches that also call a dao fill
                    // method (kinds 1, 2, 4, 6, 7 and 8) and false in all others.
                    final Cursor cursor = CursorQueries.query(database, this.query, true);
                    try {
                        final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                        final int sortIndex = CursorColumns.columnIndex(cursor, "sort");
                        final int copyrightIndex = CursorColumns.columnIndex(cursor, "copyright");
                        final int multipleChoiceIndex = CursorColumns.columnIndex(cursor, "multiple_choice");
                        final int groupIndex = CursorColumns.columnIndex(cursor, "group");
                        final int countIndex = CursorColumns.columnIndex(cursor, "count");
                        final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                        final int timeIndex = CursorColumns.columnIndex(cursor, "time");
                        final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                        final int errorPointsIndex = CursorColumns.columnIndex(cursor, "error_points");
                        // Maps each distinct code to a list that fillSetNames fills later. The map
                        // starts empty, so a cursor with no rows leaves nothing to fill.
                        final StringListMap names = new StringListMap(0);
                        // Collect the keys first so the related rows can be filled in one go.
                        while (cursor.moveToNext()) {
                            final String key = cursor.getString(codeIndex);
                            // The containsKey check keeps one entry per code. Rows with codes A,
                            // B, A produce two keys, A and B, each with a single empty list.
                            if (!names.containsKey(key)) {
                                names.put(key, (ArrayList<String>)new ArrayList());
                            }
                        }
                        // The first pass leaves the cursor after the last row. Rewinding to -1
                        // makes the next moveToNext land on row 0; without it, the second loop
                        // would see no rows and return an empty list.
                        cursor.moveToPosition(-1);
                        // Must run after the key pass, so every code has a list, and before the
                        // mapping pass, so the lists are already filled when they are attached.
                        this.dao.fillSetNames(names);
                        // Presized to the row count, which matches the number of entries added,
                        // since the loop appends one bundle per row, duplicates included.
                        final ArrayList<SetConfigHl> list = new ArrayList<SetConfigHl>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final String code = cursor.getString(codeIndex);
                            final int sort = cursor.getInt(sortIndex);
                            String copyright;
                            if (cursor.isNull(copyrightIndex)) {
                                copyright = null;
                            } else {
                                copyright = cursor.getString(copyrightIndex);
                            }
                            final boolean multipleChoice = cursor.getInt(multipleChoiceIndex) != 0;
                            final String group = cursor.getString(groupIndex);
                            final SetTestConfig scoreRule = new SetTestConfig(cursor.getInt(countIndex), cursor.getInt(pointsIndex), cursor.getInt(timeIndex), cursor.getInt(percentageIndex), cursor.getInt(errorPointsIndex));
                            final SetConfig setConfig = new SetConfig(code, scoreRule, sort, copyright, multipleChoice, group);
                            // Looks up the list by the row's own code. Two rows with the same code
                            // look up the same key, so both bundles get whatever list the map
                            // holds for it.
                            final ArrayList setNames = (ArrayList)names.get(cursor.getString(codeIndex));
                            list.add(new SetConfigHl(setConfig, setNames));
                        }
                        // The transaction is marked successful only after every row has been
                        // mapped. If the fill call or any read throws, this line is skipped and
                        // the outer finally ends the transaction unmarked.
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        // This inner finally runs before the outer one, so the cursor is always
                        // closed before the transaction ends.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Maps questions without names, texts or a transaction. The statement is released in
            // this branch's finally, which is why finalize() does not list kind 0.
            case 0: {
                final ContentDatabase_Impl database = this.dao.database;
                final SqlStatement statement = this.query;
                final Cursor cursor = CursorQueries.query(database, statement, false);
                try {
                    final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                    final int categoryIndex = CursorColumns.columnIndex(cursor, "category");
                    final int configIndex = CursorColumns.columnIndex(cursor, "config");
                    // Reference code, type code, points and image may be null and map to null.
                    // Code, category and config are read directly.
                    final int referenceCodeIndex = CursorColumns.columnIndex(cursor, "referencecode");
                    final int typeCodeIndex = CursorColumns.columnIndex(cursor, "typecode");
                    final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                    final int imageIndex = CursorColumns.columnIndex(cursor, "image");
                    final int difficultyIndex = CursorColumns.columnIndex(cursor, "difficulty");
                    final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                    final int countIndex = CursorColumns.columnIndex(cursor, "count");
                    final int decayIndex = CursorColumns.columnIndex(cursor, "decay");
                    ArrayList<Question> list = (ArrayList<Question>) new ArrayList<Question>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String code = cursor.getString(codeIndex);
                        final String category = cursor.getString(categoryIndex);
                        final String config = cursor.getString(configIndex);
                        String referenceCode;
                        if (cursor.isNull(referenceCodeIndex)) {
                            referenceCode = null;
                        } else {
                            referenceCode = cursor.getString(referenceCodeIndex);
                        }
                        String typeCode;
                        if (cursor.isNull(typeCodeIndex)) {
                            typeCode = null;
                        } else {
                            typeCode = cursor.getString(typeCodeIndex);
                        }
                        Integer points;
                        if (cursor.isNull(pointsIndex)) {
                            points = null;
                        } else {
                            points = cursor.getInt(pointsIndex);
                        }
                        String image;
                        if (cursor.isNull(imageIndex)) {
                            image = null;
                        } else {
                            image = cursor.getString(imageIndex);
                        }
                        QuestionDifficulty difficulty;
                        // A difficulty object is built unless all four columns are null. For
                        // example, difficulty NULL, percentage 0.5, count NULL and decay NULL
                        // still creates one, with percentage 0.5 and decay null.
                        if (cursor.isNull(difficultyIndex) && cursor.isNull(percentageIndex) && cursor.isNull(countIndex) && cursor.isNull(decayIndex)) {
                            difficulty = null;
                        } else {
                            difficulty = new QuestionDifficulty();
                            // Difficulty and count go through getInt without a null check, while
                            // percentage and decay keep null as null. So a present object can hold
                            // a value read from a NULL int column.
                            difficulty.setDifficulty(cursor.getInt(difficultyIndex));
                            Double percentage;
                            if (cursor.isNull(percentageIndex)) {
                                percentage = null;
                            } else {
                                percentage = cursor.getDouble(percentageIndex);
                            }
                            difficulty.setPercentage(percentage);
                            difficulty.setCount(cursor.getInt(countIndex));
                            // Decay uses the same null-preserving pattern as percentage, written
                            // as a conditional expression.
                            difficulty.setDecay(cursor.isNull(decayIndex) ? null : cursor.getDouble(decayIndex));
                        }
                        // The eight constructor arguments follow the order of the column lookups
                        // above. The difficulty argument may be null.
                        list.add(new Question(code, category, config, referenceCode, typeCode, points, image, difficulty));
                    }
                    return list;
                } finally {
                    cursor.close();
                    // Released only after the cursor is closed, and on every exit path, including
                    // a failed column read.
                    statement.release();
                }
            }
            // Returns every answer paired with its names. It uses the same two-pass,
            // single-transaction shape as the set branches, but the keys go to fillAnswerNames.
            case 4: {
                final TransactionDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = CursorQueries.query(database, this.query, true);
                    try {
                        final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                        final int configIndex = CursorColumns.columnIndex(cursor, "config");
                        final int questionIndex = CursorColumns.columnIndex(cursor, "question");
                        final int correctIndex = CursorColumns.columnIndex(cursor, "correct");
                        final int imageIndex = CursorColumns.columnIndex(cursor, "image");
                        final int numberIndex = CursorColumns.columnIndex(cursor, "number");
                        // Keyed by answer code, one entry per distinct code, in the same way as
                        // the set names map.
                        final StringListMap names = new StringListMap(0);
                        while (cursor.moveToNext()) {
                            final String key = cursor.getString(codeIndex);
                            if (!names.containsKey(key)) {
                                names.put(key, (ArrayList<String>)new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Fills the answer lists in place between the two passes. Both passes
                        // depend on the cursor rewind just above.
                        this.dao.fillAnswerNames(names);
                        final ArrayList<AnswerHl> list = new ArrayList<AnswerHl>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final String code = cursor.getString(codeIndex);
                            String config;
                            if (cursor.isNull(configIndex)) {
                                config = null;
                            } else {
                                config = cursor.getString(configIndex);
                            }
                            final String question = cursor.getString(questionIndex);
                            // Unlike multiple_choice, correct is kept as the raw int rather than
                            // turned into a boolean, so any value the column holds is passed on
                            // unchanged.
                            final int correct = cursor.getInt(correctIndex);
                            String image;
                            if (cursor.isNull(imageIndex)) {
                                image = null;
                            } else {
                                image = cursor.getString(imageIndex);
                            }
                            Float number;
                            if (cursor.isNull(numberIndex)) {
                                number = null;
                            } else {
                                // Number keeps null as null and otherwise reads the value as a
                                // float, not a double.
                                number = cursor.getFloat(numberIndex);
                            }
                            final Answer answer = new Answer(code, config, question, correct, image, number);
                            // Lookup by the row's code again. Rows that share an answer code share
                            // the key's list.
                            final ArrayList answerNames = (ArrayList)names.get(cursor.getString(codeIndex));
                            list.add(new AnswerHl(answer, answerNames));
                        }
                        // Reached only if the fill call and all row reads succeeded. After it, the
                        // two finally blocks close the cursor and then end the transaction.
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Body identical to kind 2. Only the statement passed in differs, and the caller gets
            // the same list of SetConfigHl.
            case 1: {
                final TransactionDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = CursorQueries.query(database, this.query, true);
                    try {
                        final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                        final int sortIndex = CursorColumns.columnIndex(cursor, "sort");
                        final int copyrightIndex = CursorColumns.columnIndex(cursor, "copyright");
                        final int multipleChoiceIndex = CursorColumns.columnIndex(cursor, "multiple_choice");
                        final int groupIndex = CursorColumns.columnIndex(cursor, "group");
                        final int countIndex = CursorColumns.columnIndex(cursor, "count");
                        final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                        final int timeIndex = CursorColumns.columnIndex(cursor, "time");
                        final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                        final int errorPointsIndex = CursorColumns.columnIndex(cursor, "error_points");
                        final StringListMap names = new StringListMap(0);
                        while (cursor.moveToNext()) {
                            final String key = cursor.getString(codeIndex);
                            if (!names.containsKey(key)) {
                                names.put(key, (ArrayList<String>)new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        this.dao.fillSetNames(names);
                        final ArrayList<SetConfigHl> list = new ArrayList<SetConfigHl>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final String code = cursor.getString(codeIndex);
                            final int sort = cursor.getInt(sortIndex);
                            String copyright;
                            if (cursor.isNull(copyrightIndex)) {
                                copyright = null;
                            } else {
                                copyright = cursor.getString(copyrightIndex);
                            }
                            final boolean multipleChoice = cursor.getInt(multipleChoiceIndex) != 0;
                            final String group = cursor.getString(groupIndex);
                            final SetTestConfig scoreRule = new SetTestConfig(cursor.getInt(countIndex), cursor.getInt(pointsIndex), cursor.getInt(timeIndex), cursor.getInt(percentageIndex), cursor.getInt(errorPointsIndex));
                            final SetConfig setConfig = new SetConfig(code, scoreRule, sort, copyright, multipleChoice, group);
                            final ArrayList setNames = (ArrayList)names.get(cursor.getString(codeIndex));
                            list.add(new SetConfigHl(setConfig, setNames));
                        }
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Maps every row to a Teacher. The statement stays open, since finalize() releases it
            // for kind 9.
            case 9: {
                return loadInstructors();
            }
            // Same Teacher mapping, but the helper releases the statement itself, which is why
            // finalize() does not list kind 10.
            case 10: {
                return loadInstructorsAndRelease();
            }
            // Returns at most one set with its names. Names are still collected and filled for
            // every row, even though only the first row becomes a bundle.
            case 6: {
                final TransactionDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    final Cursor cursor = CursorQueries.query(database, this.query, true);
                    try {
                        final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                        final int sortIndex = CursorColumns.columnIndex(cursor, "sort");
                        final int copyrightIndex = CursorColumns.columnIndex(cursor, "copyright");
                        final int multipleChoiceIndex = CursorColumns.columnIndex(cursor, "multiple_choice");
                        final int groupIndex = CursorColumns.columnIndex(cursor, "group");
                        final int countIndex = CursorColumns.columnIndex(cursor, "count");
                        final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                        final int timeIndex = CursorColumns.columnIndex(cursor, "time");
                        final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                        final int errorPointsIndex = CursorColumns.columnIndex(cursor, "error_points");
                        final StringListMap names = new StringListMap(0);
                        while (cursor.moveToNext()) {
                            final String key = cursor.getString(codeIndex);
                            if (!names.containsKey(key)) {
                                names.put(key, (ArrayList<String>)new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        this.dao.fillSetNames(names);
                        SetConfigHl bundle = null;
                        // moveToFirst repositions the cursor to row 0. With no rows, the bundle
                        // stays null, yet the transaction below is still marked successful.
                        if (cursor.moveToFirst()) {
                            final String code = cursor.getString(codeIndex);
                            final int sort = cursor.getInt(sortIndex);
                            String copyright;
                            if (cursor.isNull(copyrightIndex)) {
                                copyright = null;
                            } else {
                                copyright = cursor.getString(copyrightIndex);
                            }
                            final boolean multipleChoice = cursor.getInt(multipleChoiceIndex) != 0;
                            final String group = cursor.getString(groupIndex);
                            final SetTestConfig scoreRule = new SetTestConfig(cursor.getInt(countIndex), cursor.getInt(pointsIndex), cursor.getInt(timeIndex), cursor.getInt(percentageIndex), cursor.getInt(errorPointsIndex));
                            final SetConfig setConfig = new SetConfig(code, scoreRule, sort, copyright, multipleChoice, group);
                            final ArrayList setNames = (ArrayList)names.get(cursor.getString(codeIndex));
                            bundle = new SetConfigHl(setConfig, setNames);
                        }
                        // Success is marked both for a null result and for a built bundle. It is
                        // skipped only when something above throws.
                        database.setTransactionSuccessful();
                        return bundle;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Returns the integer in the first column of the first row, running the query inside a
            // transaction and releasing the statement in this branch.
            case 11: {
                final SqlStatement statement = this.query;
                final TransactionDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    // Unlike the other transactional branches, this one passes false and runs no
                    // fill step. It only reads column 0.
                    final Cursor cursor = CursorQueries.query(database, statement, false);
                    try {
                        Integer count;
                        // Column 0 of the first row gives the count, so a query whose first row
                        // starts with 42 returns 42. An empty cursor yields 0, never null.
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0);
                        } else {
                            count = 0;
                        }
                        database.setTransactionSuccessful();
                        return count;
                    } finally {
                        cursor.close();
                        // The statement is released after the cursor is closed, still inside the
                        // transaction's try. So it is released before the transaction ends.
                        statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Same count rule as kind 11, without a transaction and without releasing here.
            // finalize() releases the statement for kind 12.
            case 12: {
                final Cursor cursor = CursorQueries.query(this.dao.database, this.query, false);
                try {
                    // Starts at 0 so an empty cursor returns 0. A first row replaces it with the
                    // value in column 0.
                    Integer count = 0;
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    return count;
                } finally {
                    cursor.close();
                }
            }
            // Collects column 0 of every row as a string, with no column name lookup, so any
            // single-column query works. The statement is left for finalize().
            case 5: {
                final Cursor cursor = CursorQueries.query(this.dao.database, this.query, false);
                try {
                    final ArrayList<String> list = new ArrayList<String>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String value = cursor.getString(0);
                        list.add(value);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Kind 8 uses a helper whose body matches the kind 7 helper, so both kinds return the
            // same list of QuestionHl.
            case 8: {
                return loadCategoryBundlesCopy();
            }
            // Taken by any kind not listed above. It maps like kind 5 but releases the statement
            // itself, matching finalize(), which does not release for these kinds.
            default: {
                final ContentDatabase_Impl database = this.dao.database;
                final SqlStatement statement = this.query;
                final Cursor cursor = CursorQueries.query(database, statement, false);
                try {
                    final ArrayList<String> list = new ArrayList<String>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String value = cursor.getString(0);
                        list.add(value);
                    }
                    return list;
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed, on both normal return and exception.
                    statement.release();
                }

            }
        }
    }

    /**
     * Builds the questions for kind 7, each paired with two per-code lists: names filled by
     * fillQuestionNames and texts filled by fillQuestionTexts. Everything runs inside one
     * transaction that is marked successful only after the last row.
     */
    private final Object loadCategoryBundles() {
        final TransactionDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            final Cursor cursor = CursorQueries.query(database, this.query, true);
            try {
                final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                final int categoryIndex = CursorColumns.columnIndex(cursor, "category");
                final int configIndex = CursorColumns.columnIndex(cursor, "config");
                final int referenceCodeIndex = CursorColumns.columnIndex(cursor, "referencecode");
                final int typeCodeIndex = CursorColumns.columnIndex(cursor, "typecode");
                final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                final int imageIndex = CursorColumns.columnIndex(cursor, "image");
                final int difficultyIndex = CursorColumns.columnIndex(cursor, "difficulty");
                final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                final int countIndex = CursorColumns.columnIndex(cursor, "count");
                final int decayIndex = CursorColumns.columnIndex(cursor, "decay");
                // Two separate maps with identical keys, so each question can carry its own names
                // list and texts list without the two fill calls writing into the same list.
                final StringListMap names = new StringListMap(0);
                final StringListMap texts = new StringListMap(0);
                while (cursor.moveToNext()) {
                    final String nameKey = cursor.getString(codeIndex);
                    if (!names.containsKey(nameKey)) {
                        names.put(nameKey, (ArrayList<String>)new ArrayList());
                    }
                    // The same code column is read again for the texts key. Both maps therefore
                    // always hold the same set of keys after this loop.
                    final String textKey = cursor.getString(codeIndex);
                    if (!texts.containsKey(textKey)) {
                        texts.put(textKey, (ArrayList<String>)new ArrayList());
                    }
                }
                // Rewinds for the mapping pass. Both fill calls below must finish before that pass
                // starts.
                cursor.moveToPosition(-1);
                // Names are filled before texts, but neither fill reads the other map, so each
                // only needs its own keys collected.
                this.dao.fillQuestionNames(names);
                this.dao.fillQuestionTexts(texts);
                final ArrayList<QuestionHl> list = new ArrayList<QuestionHl>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String code = cursor.getString(codeIndex);
                    final String category = cursor.getString(categoryIndex);
                    final String config = cursor.getString(configIndex);
                    String referenceCode;
                    if (cursor.isNull(referenceCodeIndex)) {
                        referenceCode = null;
                    } else {
                        referenceCode = cursor.getString(referenceCodeIndex);
                    }
                    String typeCode;
                    if (cursor.isNull(typeCodeIndex)) {
                        typeCode = null;
                    } else {
                        typeCode = cursor.getString(typeCodeIndex);
                    }
                    Integer points;
                    if (cursor.isNull(pointsIndex)) {
                        points = null;
                    } else {
                        points = cursor.getInt(pointsIndex);
                    }
                    String image;
                    if (cursor.isNull(imageIndex)) {
                        image = null;
                    } else {
                        image = cursor.getString(imageIndex);
                    }
                    // Same rule as in kind 0: null only when difficulty, percentage, count and
                    // decay are all null. Difficulty and count are otherwise read without a null
                    // check.
                    QuestionDifficulty difficulty;
                    if (cursor.isNull(difficultyIndex) && cursor.isNull(percentageIndex) && cursor.isNull(countIndex) && cursor.isNull(decayIndex)) {
                        difficulty = null;
                    }
                    else {
                        difficulty = new QuestionDifficulty();
                        difficulty.setDifficulty(cursor.getInt(difficultyIndex));
                        Double percentage;
                        if (cursor.isNull(percentageIndex)) {
                            percentage = null;
                        } else {
                            percentage = cursor.getDouble(percentageIndex);
                        }
                        difficulty.setPercentage(percentage);
                        difficulty.setCount(cursor.getInt(countIndex));
                        difficulty.setDecay(cursor.isNull(decayIndex) ? null : cursor.getDouble(decayIndex));
                    }
                    // Arguments are in the same order as in kind 0, so both branches produce
                    // matching Question values for the same row.
                    final Question question = new Question(code, category, config, referenceCode, typeCode, points, image, difficulty);
                    final ArrayList questionNames = (ArrayList)names.get(cursor.getString(codeIndex));
                    final ArrayList questionTexts = (ArrayList)texts.get(cursor.getString(codeIndex));
                    // Each bundle gets the names and texts lists stored under its own code.
                    // Duplicate codes get the same pair of lists.
                    list.add(new QuestionHl(question, questionNames, questionTexts));
                }
                // Only reached after both fills and all rows succeeded. An exception leaves the
                // transaction unmarked when the outer finally ends it.
                database.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();

            }

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Used by kind 8. Its steps, columns and order match the kind 7 helper, so a change to one
     * mapping needs the same change here.
     */
    private final Object loadCategoryBundlesCopy() {
        final TransactionDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            final Cursor cursor = CursorQueries.query(database, this.query, true);
            try {
                final int codeIndex = CursorColumns.columnIndex(cursor, "code");
                final int categoryIndex = CursorColumns.columnIndex(cursor, "category");
                final int configIndex = CursorColumns.columnIndex(cursor, "config");
                final int referenceCodeIndex = CursorColumns.columnIndex(cursor, "referencecode");
                final int typeCodeIndex = CursorColumns.columnIndex(cursor, "typecode");
                final int pointsIndex = CursorColumns.columnIndex(cursor, "points");
                final int imageIndex = CursorColumns.columnIndex(cursor, "image");
                final int difficultyIndex = CursorColumns.columnIndex(cursor, "difficulty");
                final int percentageIndex = CursorColumns.columnIndex(cursor, "percentage");
                final int countIndex = CursorColumns.columnIndex(cursor, "count");
                final int decayIndex = CursorColumns.columnIndex(cursor, "decay");
                final StringListMap names = new StringListMap(0);
                final StringListMap texts = new StringListMap(0);
                while (cursor.moveToNext()) {
                    final String nameKey = cursor.getString(codeIndex);
                    if (!names.containsKey(nameKey)) {
                        names.put(nameKey, (ArrayList<String>)new ArrayList());
                    }
                    final String textKey = cursor.getString(codeIndex);
                    if (!texts.containsKey(textKey)) {
                        texts.put(textKey, (ArrayList<String>)new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);
                this.dao.fillQuestionNames(names);
                this.dao.fillQuestionTexts(texts);
                // Presized to the row count. One QuestionHl is appended per row.
                final ArrayList<QuestionHl> list = (ArrayList<QuestionHl>) new ArrayList<QuestionHl>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String code = cursor.getString(codeIndex);
                    final String category = cursor.getString(categoryIndex);
                    final String config = cursor.getString(configIndex);
                    String referenceCode;
                    if (cursor.isNull(referenceCodeIndex)) {
                        referenceCode = null;
                    } else {
                        referenceCode = cursor.getString(referenceCodeIndex);
                    }
                    String typeCode;
                    if (cursor.isNull(typeCodeIndex)) {
                        typeCode = null;
                    } else {
                        typeCode = cursor.getString(typeCodeIndex);
                    }
                    Integer points;
                    if (cursor.isNull(pointsIndex)) {
                        points = null;
                    } else {
                        points = cursor.getInt(pointsIndex);
                    }
                    String image;
                    if (cursor.isNull(imageIndex)) {
                        image = null;
                    } else {
                        image = cursor.getString(imageIndex);
                    }
                    QuestionDifficulty difficulty;
                    if (cursor.isNull(difficultyIndex) && cursor.isNull(percentageIndex) && cursor.isNull(countIndex) && cursor.isNull(decayIndex)) {
                        difficulty = null;
                    }
                    else {
                        difficulty = new QuestionDifficulty();
                        difficulty.setDifficulty(cursor.getInt(difficultyIndex));
                        Double percentage;
                        if (cursor.isNull(percentageIndex)) {
                            percentage = null;
                        } else {
                            percentage = cursor.getDouble(percentageIndex);
                        }
                        difficulty.setPercentage(percentage);
                        difficulty.setCount(cursor.getInt(countIndex));
                        difficulty.setDecay(cursor.isNull(decayIndex) ? null : cursor.getDouble(decayIndex));
                    }
                    // Built from the same eight values as in the kind 7 helper.
                    final Question question = new Question(code, category, config, referenceCode, typeCode, points, image, difficulty);
                    ArrayList questionNames = (ArrayList<String>)names.get(cursor.getString(codeIndex));
                    ArrayList questionTexts = (ArrayList<String>)texts.get(cursor.getString(codeIndex));
                    list.add(new QuestionHl(question, questionNames, questionTexts));
                }
                database.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();

            }

        } finally {
            // Always runs, whether the mapping succeeded or failed, after the inner finally has
            // closed the cursor.
            database.endTransaction();
        }
    }

    /**
     * Maps every row of a 19-column result to a Teacher without a transaction. The statement is
     * not released here; finalize() does that for kind 9.
     */
    private final Object loadInstructors() {
        final Cursor cursor = CursorQueries.query(this.dao.database, this.query, false);
        try {

            final int codeIndex = CursorColumns.columnIndex(cursor, "code");
            final int premiumIndex = CursorColumns.columnIndex(cursor, "premium");
            final int languageIndex = CursorColumns.columnIndex(cursor, "language");
            final int imageIndex = CursorColumns.columnIndex(cursor, "image");
            final int companyIndex = CursorColumns.columnIndex(cursor, "company");
            final int cityIndex = CursorColumns.columnIndex(cursor, "city");
            // The last and first name columns are namelast and namefirst. Each string lookup here
            // must match the SELECT exactly.
            final int lastNameIndex = CursorColumns.columnIndex(cursor, "namelast");
            final int firstNameIndex = CursorColumns.columnIndex(cursor, "namefirst");
            // The isdriving, ismotorcycle and isfirstaid columns are read as nullable strings, not
            // converted to booleans, so their stored text is passed on as it is.
            final int drivingIndex = CursorColumns.columnIndex(cursor, "isdriving");
            final int motorcycleIndex = CursorColumns.columnIndex(cursor, "ismotorcycle");
            final int firstAidIndex = CursorColumns.columnIndex(cursor, "isfirstaid");
            final int classesIndex = CursorColumns.columnIndex(cursor, "classes");
            final int webIndex = CursorColumns.columnIndex(cursor, "web");
            final int longitudeIndex = CursorColumns.columnIndex(cursor, "longitude");
            final int latitudeIndex = CursorColumns.columnIndex(cursor, "latitude");
            final int premiumExpiryIndex = CursorColumns.columnIndex(cursor, "premiumexpiry");
            final int ratingIndex = CursorColumns.columnIndex(cursor, "rating");
            final int rankIndex = CursorColumns.columnIndex(cursor, "rank");
            final int distanceIndex = CursorColumns.columnIndex(cursor, "distance");
            final ArrayList<Teacher> list = new ArrayList<Teacher>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String code = cursor.getString(codeIndex);
                // Premium is read as an int without a null check. Code is also read directly. All
                // other columns map SQL NULL to a Java null.
                final int premium = cursor.getInt(premiumIndex);
                String language;
                if (cursor.isNull(languageIndex)) {
                    language = null;
                } else {
                    language = cursor.getString(languageIndex);
                }
                String image;
                if (cursor.isNull(imageIndex)) {
                    image = null;
                } else {
                    image = cursor.getString(imageIndex);
                }
                String company;
                if (cursor.isNull(companyIndex)) {
                    company = null;
                } else {
                    company = cursor.getString(companyIndex);
                }
                String city;
                if (cursor.isNull(cityIndex)) {
                    city = null;
                } else {
                    city = cursor.getString(cityIndex);
                }
                String lastName;
                if (cursor.isNull(lastNameIndex)) {
                    lastName = null;
                } else {
                    lastName = cursor.getString(lastNameIndex);
                }
                String firstName;
                if (cursor.isNull(firstNameIndex)) {
                    firstName = null;
                } else {
                    firstName = cursor.getString(firstNameIndex);
                }
                String driving;
                if (cursor.isNull(drivingIndex)) {
                    driving = null;
                } else {
                    driving = cursor.getString(drivingIndex);
                }
                String motorcycle;
                if (cursor.isNull(motorcycleIndex)) {
                    motorcycle = null;
                } else {
                    motorcycle = cursor.getString(motorcycleIndex);
                }
                String firstAid;
                if (cursor.isNull(firstAidIndex)) {
                    firstAid = null;
                } else {
                    firstAid = cursor.getString(firstAidIndex);
                }
                String classes;
                if (cursor.isNull(classesIndex)) {
                    classes = null;
                } else {
                    classes = cursor.getString(classesIndex);
                }
                String web;
                if (cursor.isNull(webIndex)) {
                    web = null;
                } else {
                    web = cursor.getString(webIndex);
                }
                // Longitude, latitude and rating are read as nullable doubles. Rank is a nullable
                // int and distance a nullable long.
                Double longitude;
                if (cursor.isNull(longitudeIndex)) {
                    longitude = null;
                } else {
                    longitude = cursor.getDouble(longitudeIndex);
                }
                Double latitude;
                if (cursor.isNull(latitudeIndex)) {
                    latitude = null;
                } else {
                    latitude = cursor.getDouble(latitudeIndex);
                }
                String premiumExpiry;
                if (cursor.isNull(premiumExpiryIndex)) {
                    premiumExpiry = null;
                } else {
                    premiumExpiry = cursor.getString(premiumExpiryIndex);
                }
                Double rating;
                if (cursor.isNull(ratingIndex)) {
                    rating = null;
                } else {
                    rating = cursor.getDouble(ratingIndex);
                }
                Integer rank;
                if (cursor.isNull(rankIndex)) {
                    rank = null;
                } else {
                    rank = cursor.getInt(rankIndex);
                }
                Long distance;
                if (cursor.isNull(distanceIndex)) {
                    distance = null;
                } else {
                    distance = cursor.getLong(distanceIndex);
                }
                // The 19 constructor arguments follow the order of the column lookups, from code
                // through distance. Reordering one side without the other swaps fields silently.
                list.add(new Teacher(code, premium, language, image, company, city, lastName, firstName, driving, motorcycle, firstAid, classes, web, longitude, latitude, premiumExpiry, rating, rank, distance));
            }

            // An empty cursor returns an empty list, not null.
            return list;
        }
        finally {
            cursor.close();
        }
    }

    /**
     * Same mapping as the kind 9 helper, but it owns the statement and releases it in its finally.
     * A change to the column list must be made in both helpers.
     */
    private final Object loadInstructorsAndRelease() {
        final SqlStatement statement = this.query;
        final Cursor cursor = CursorQueries.query(this.dao.database, statement, false);
        try {

            final int codeIndex = CursorColumns.columnIndex(cursor, "code");
            final int premiumIndex = CursorColumns.columnIndex(cursor, "premium");
            final int languageIndex = CursorColumns.columnIndex(cursor, "language");
            final int imageIndex = CursorColumns.columnIndex(cursor, "image");
            final int companyIndex = CursorColumns.columnIndex(cursor, "company");
            final int cityIndex = CursorColumns.columnIndex(cursor, "city");
            final int lastNameIndex = CursorColumns.columnIndex(cursor, "namelast");
            final int firstNameIndex = CursorColumns.columnIndex(cursor, "namefirst");
            final int drivingIndex = CursorColumns.columnIndex(cursor, "isdriving");
            final int motorcycleIndex = CursorColumns.columnIndex(cursor, "ismotorcycle");
            final int firstAidIndex = CursorColumns.columnIndex(cursor, "isfirstaid");
            final int classesIndex = CursorColumns.columnIndex(cursor, "classes");
            final int webIndex = CursorColumns.columnIndex(cursor, "web");
            final int longitudeIndex = CursorColumns.columnIndex(cursor, "longitude");
            final int latitudeIndex = CursorColumns.columnIndex(cursor, "latitude");
            final int premiumExpiryIndex = CursorColumns.columnIndex(cursor, "premiumexpiry");
            final int ratingIndex = CursorColumns.columnIndex(cursor, "rating");
            final int rankIndex = CursorColumns.columnIndex(cursor, "rank");
            final int distanceIndex = CursorColumns.columnIndex(cursor, "distance");
            final ArrayList<Teacher> list = new ArrayList<Teacher>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String code = cursor.getString(codeIndex);
                final int premium = cursor.getInt(premiumIndex);
                String language;
                if (cursor.isNull(languageIndex)) {
                    language = null;
                } else {
                    language = cursor.getString(languageIndex);
                }
                String image;
                if (cursor.isNull(imageIndex)) {
                    image = null;
                } else {
                    image = cursor.getString(imageIndex);
                }
                String company;
                if (cursor.isNull(companyIndex)) {
                    company = null;
                } else {
                    company = cursor.getString(companyIndex);
                }
                String city;
                if (cursor.isNull(cityIndex)) {
                    city = null;
                } else {
                    city = cursor.getString(cityIndex);
                }
                String lastName;
                if (cursor.isNull(lastNameIndex)) {
                    lastName = null;
                } else {
                    lastName = cursor.getString(lastNameIndex);
                }
                String firstName;
                if (cursor.isNull(firstNameIndex)) {
                    firstName = null;
                } else {
                    firstName = cursor.getString(firstNameIndex);
                }
                String driving;
                if (cursor.isNull(drivingIndex)) {
                    driving = null;
                } else {
                    driving = cursor.getString(drivingIndex);
                }
                String motorcycle;
                if (cursor.isNull(motorcycleIndex)) {
                    motorcycle = null;
                } else {
                    motorcycle = cursor.getString(motorcycleIndex);
                }
                String firstAid;
                if (cursor.isNull(firstAidIndex)) {
                    firstAid = null;
                } else {
                    firstAid = cursor.getString(firstAidIndex);
                }
                String classes;
                if (cursor.isNull(classesIndex)) {
                    classes = null;
                } else {
                    classes = cursor.getString(classesIndex);
                }
                String web;
                if (cursor.isNull(webIndex)) {
                    web = null;
                } else {
                    web = cursor.getString(webIndex);
                }
                Double longitude;
                if (cursor.isNull(longitudeIndex)) {
                    longitude = null;
                } else {
                    longitude = cursor.getDouble(longitudeIndex);
                }
                Double latitude;
                if (cursor.isNull(latitudeIndex)) {
                    latitude = null;
                } else {
                    latitude = cursor.getDouble(latitudeIndex);
                }
                String premiumExpiry;
                if (cursor.isNull(premiumExpiryIndex)) {
                    premiumExpiry = null;
                } else {
                    premiumExpiry = cursor.getString(premiumExpiryIndex);
                }
                Double rating;
                if (cursor.isNull(ratingIndex)) {
                    rating = null;
                } else {
                    rating = cursor.getDouble(ratingIndex);
                }
                Integer rank;
                if (cursor.isNull(rankIndex)) {
                    rank = null;
                } else {
                    rank = cursor.getInt(rankIndex);
                }
                Long distance;
                if (cursor.isNull(distanceIndex)) {
                    distance = null;
                } else {
                    distance = cursor.getLong(distanceIndex);
                }
                list.add(new Teacher(code, premium, language, image, company, city, lastName, firstName, driving, motorcycle, firstAid, classes, web, longitude, latitude, premiumExpiry, rating, rank, distance));
            }

            return list;
        }
        finally {
            cursor.close();
            // Released after the cursor closes, on every exit, so kind 10 leaves nothing for
            // finalize() to release.
            statement.release();
        }
    }

    /**
     * Releases the statement for the kinds whose branch in call() leaves it open: 1 through 9 and
     * 12. It runs only when the object is finalized, so the statement stays held until then.
     */
    @Override
    public void finalize() throws Throwable {
        // Each listed case does the same thing. Together they cover exactly the kinds whose call()
        // branch does not release the statement itself.
        switch (kind) {

            case 1: {
                query.release();
                break;
            }
            case 2: {
                query.release();
                break;
            }
            case 3: {
                query.release();
                break;
            }
            case 4: {
                query.release();
                break;
            }
            case 5: {
                query.release();
                break;
            }
            case 6: {
                query.release();
                break;
            }
            case 7: {
                query.release();
                break;
            }
            case 8: {
                query.release();
                break;
            }
            case 9: {
                query.release();
                break;
            }
            case 12: {
                query.release();
                break;
            }
            // Covers kinds 0, 10, 11 and any unlisted kind. Their branches in call() already
            // release the statement, so this path only calls the superclass finalizer.
            default:
                super.finalize();
                break;
        }
    }
}
