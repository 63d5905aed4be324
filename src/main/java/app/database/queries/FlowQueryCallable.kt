/*
 * Maps a cursor over testquestion rows into TestQuestion objects, one per row, decoding each row's
 * answers column from JSON. The callable keeps its query, so each call runs it again and returns a
 * fresh list. The cursor is closed in finally, so a failed column lookup or decoding still
 * releases it.
 */
package app.database.queries

import app.test.model.AnswerPair
import app.test.model.TestQuestion
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow

/**
 * The observed read of the local test DAO: the rows of testquestion that its query selects, as
 * test questions. The query is kept, as the flow runs it again on each change of the table.
 */
class FlowQueryCallable(val dao: QuestionDao, val query: g4.w_2, val kind: Int) : Callable<List<TestQuestion>> {
    override fun call(): List<TestQuestion> {
        val cursor = F4.x_2.D(dao.database, query, false)
        try {
            // Column indexes are looked up once, before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            val codeIndex = getColumnIndexOrThrow(cursor, "code")
            val testIdIndex = getColumnIndexOrThrow(cursor, "testId")
            val correctIndex = getColumnIndexOrThrow(cursor, "correct")
            val pointsIndex = getColumnIndexOrThrow(cursor, "points")
            val answersIndex = getColumnIndexOrThrow(cursor, "answers")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // One answer-list serializer is built per call and reused for every row.
            val answersSerializer = serializers.ElementListSerializer(AnswerPair.serializer())
            // Presized to the cursor's row count.
            val questions = ArrayList<TestQuestion>(cursor.count)
            while (cursor.moveToNext()) {
                // correct has three states: SQL NULL stays null, 0 reads as false, and any other
                // integer reads as true, so 2 reads as true.
                val correct = if (cursor.isNull(correctIndex)) null else cursor.getInt(correctIndex) != 0
                // answers is read as text and decoded as a JSON list of AnswerPair. A decoding
                // failure propagates out of call, so no partial list is returned.
                val answers = jsonformat.DefaultJsonFormat.decodeFromString(cursor.getString(answersIndex), answersSerializer)
                // id is nullable, read the same way as correct.
                val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                // The constructor's argument order is testId, points, correct, id, code, answers,
                // which differs from the order of the column lookups.
                questions.add(
                    TestQuestion(
                        cursor.getInt(testIdIndex), cursor.getInt(pointsIndex), correct, id,
                        cursor.getString(codeIndex), answers
                    )
                )
            }
            return questions
        } finally {
            cursor.close()
        }
    }
}
