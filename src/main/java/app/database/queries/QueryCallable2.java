/*
 * Runs one read query on SessionDao's database and maps the rows, with kind choosing the mapping.
 * Kind 0 builds ActionStatistic objects by column position, kinds 1 and 2 build LocalAction lists
 * by column name, and kind 3 builds LocalTest objects that each hold a nested TestStatistic. Any
 * other kind returns the first column of the first row as a Long. Every branch closes its cursor
 * in finally. The default branch releases the statement at the end of call, while kinds 0 to 3
 * keep it for repeated calls and release it only from finalize.
 */
package app.database.queries;

import android.database.Cursor;

import app.columns.CursorColumns;
import app.cursors.CursorQueries;
import app.db.tasks.LocaleParser;
import room2.SqlStatement;
import app.test.model.AnswerResult;
import app.test.model.LearningMode;
import app.test.model.LocalAction;
import app.test.model.LocalTest;
import app.test.model.ActionStatistic;
import app.test.model.TestState;
import app.test.model.TestStatistic;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable2 implements Callable {
   /**
    * Chooses both the row mapping in call and whether finalize releases the statement: 0 to 3 are
    * list queries, and any other value is the single-value query.
    */
   public final int kind;
   public final SessionDao dao;
   public final SqlStatement statement;

   public QueryCallable2(SessionDao dao, SqlStatement statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   // Observed queries keep their statement until this callable is collected.
   @Override
   public void finalize() throws Throwable {
      switch(this.kind) {
      case 0:
         this.statement.release();
         return;
      case 1:
         this.statement.release();
         return;
      case 2:
         this.statement.release();
         return;
      case 3:
         this.statement.release();
         return;
      // Other kinds already released the statement at the end of call, so here they only defer to
      // the superclass and do not release it a second time.
      default:
         super.finalize();
      }
   }

   @Override
   public final Object call() {
      SqlStatement statement = this.statement;
      SessionDao dao = this.dao;
      switch(this.kind) {
      case 0: {
         // Rows become ActionStatistic objects read by column position, so the query must select
         // key and three integers in exactly that order.
         Cursor cursor = CursorQueries.query(dao.database, statement, false);
         ArrayList list;
         try {
            // The list is sized from getCount up front. A query with no rows returns an empty
            // list, not null.
            list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               String key = cursor.isNull(0) ? null : cursor.getString(0);
               int first = cursor.getInt(1);
               int second = cursor.getInt(2);
               int third = cursor.getInt(3);
               // The constructor takes the three integers first and the key last, which differs
               // from the column order read above.
               list.add(new ActionStatistic(first, second, third, key));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      case 1: {
         Cursor cursor = CursorQueries.query(dao.database, statement, false);
         ArrayList list;
         try {
            // Column indices are looked up by name once, before the loop, so this mapping does not
            // depend on the order in which the query selects its columns.
            int configIndex = CursorColumns.getColumnIndex(cursor, "config");
            int questionIndex = CursorColumns.getColumnIndex(cursor, "question");
            int correctIndex = CursorColumns.getColumnIndex(cursor, "correct");
            int syncedIndex = CursorColumns.getColumnIndex(cursor, "synced");
            int dateIndex = CursorColumns.getColumnIndex(cursor, "date");
            int idIndex = CursorColumns.getColumnIndex(cursor, "id");
            list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               String config = cursor.getString(configIndex);
               String question = cursor.getString(questionIndex);
               // Booleans are stored as integers, and any nonzero value counts as true, so 1 and 2
               // both give true while only 0 gives false.
               boolean correct = cursor.getInt(correctIndex) != 0;
               boolean synced = cursor.getInt(syncedIndex) != 0;
               long date = cursor.getLong(dateIndex);
               // id is nullable, so a NULL column becomes null here instead of being read as 0.
               Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
               list.add(new LocalAction(config, question, correct, synced, date, id));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      case 2: {
         // The mapping is identical to kind 1; the two kinds differ only in the statement they
         // were given.
         Cursor cursor = CursorQueries.query(dao.database, statement, false);
         ArrayList list;
         try {
            int configIndex = CursorColumns.getColumnIndex(cursor, "config");
            int questionIndex = CursorColumns.getColumnIndex(cursor, "question");
            int correctIndex = CursorColumns.getColumnIndex(cursor, "correct");
            int syncedIndex = CursorColumns.getColumnIndex(cursor, "synced");
            int dateIndex = CursorColumns.getColumnIndex(cursor, "date");
            int idIndex = CursorColumns.getColumnIndex(cursor, "id");
            list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               String config = cursor.getString(configIndex);
               String question = cursor.getString(questionIndex);
               boolean correct = cursor.getInt(correctIndex) != 0;
               boolean synced = cursor.getInt(syncedIndex) != 0;
               long date = cursor.getLong(dateIndex);
               Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
               list.add(new LocalAction(config, question, correct, synced, date, id));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      case 3: {
         Cursor cursor = CursorQueries.query(dao.database, statement, false);
         ArrayList list;
         try {
            int configIndex = CursorColumns.getColumnIndex(cursor, "config");
            int modeIndex = CursorColumns.getColumnIndex(cursor, "mode");
            int sequenceIndex = CursorColumns.getColumnIndex(cursor, "sequence");
            int positionIndex = CursorColumns.getColumnIndex(cursor, "position");
            int categoryIndex = CursorColumns.getColumnIndex(cursor, "category");
            int stateIndex = CursorColumns.getColumnIndex(cursor, "state");
            int createdIndex = CursorColumns.getColumnIndex(cursor, "created");
            int finishedIndex = CursorColumns.getColumnIndex(cursor, "finished");
            int startedIndex = CursorColumns.getColumnIndex(cursor, "started");
            int syncedIndex = CursorColumns.getColumnIndex(cursor, "synced");
            int idIndex = CursorColumns.getColumnIndex(cursor, "id");
            int percentIndex = CursorColumns.getColumnIndex(cursor, "statistic_percent");
            int pointsIndex = CursorColumns.getColumnIndex(cursor, "statistic_points");
            int correctIndex = CursorColumns.getColumnIndex(cursor, "statistic_correct");
            int wrongIndex = CursorColumns.getColumnIndex(cursor, "statistic_wrong");
            int scoreIndex = CursorColumns.getColumnIndex(cursor, "statistic_score");
            int levelIndex = CursorColumns.getColumnIndex(cursor, "statistic_level");
            list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               String config = cursor.getString(configIndex);
               // mode and state are stored as text and are turned into enums by LocaleParser.
               LearningMode mode = LocaleParser.parseLearningMode(cursor.getString(modeIndex));
               int sequence = cursor.getInt(sequenceIndex);
               int position = cursor.getInt(positionIndex);
               // category is the only text column in this row that is checked for NULL. config,
               // mode, state and level are read directly.
               String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
               TestState state = LocaleParser.parseTestState(cursor.getString(stateIndex));
               long created = cursor.getLong(createdIndex);
               long finished = cursor.getLong(finishedIndex);
               long started = cursor.getLong(startedIndex);
               boolean synced = cursor.getInt(syncedIndex) != 0;
               Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
               float percent = cursor.getFloat(percentIndex);
               int points = cursor.getInt(pointsIndex);
               int correct = cursor.getInt(correctIndex);
               int wrong = cursor.getInt(wrongIndex);
               int score = cursor.getInt(scoreIndex);
               String level = cursor.getString(levelIndex);
               AnswerResult result;
               // level holds the enum name as text. An unknown value such as "OK" throws
               // IllegalArgumentException and aborts the whole query, though the finally block
               // still closes the cursor. A NULL level throws NullPointerException from the string
               // switch.
               switch(level) {
               case "BAD":
                  result = AnswerResult.BAD;
                  break;
               case "GOOD":
                  result = AnswerResult.GOOD;
                  break;
               case "PERFECT":
                  result = AnswerResult.PERFECT;
                  break;
               case "FAILED":
                  result = AnswerResult.FAILED;
                  break;
               default:
                  throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(level));
               }

               // The six statistic_ columns are gathered into one TestStatistic that is embedded
               // in each LocalTest.
               TestStatistic statistic = new TestStatistic(percent, points, correct, wrong, score, result);
               list.add(new LocalTest(config, mode, sequence, position, category, state, created, finished, started, synced, statistic, id));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      default: {
         Cursor cursor = CursorQueries.query(dao.database, statement, false);
         try {
            // With no rows the result is 0 rather than null. Otherwise only column 0 of the first
            // row is read.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
         } finally {
            cursor.close();
            // The statement is released here because finalize does not release it for this kind.
            statement.release();
         }
      }
      }
   }
}
