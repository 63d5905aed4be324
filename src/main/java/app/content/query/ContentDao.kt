/*
 * Reads the content database for questions, answers, categories, teachers and localized names.
 * Question, answer and category lookups build SQL with bound parameters and return flows from
 * FlowQueries.createFlow, each tied to the table names it lists; teachers and setDistance run once
 * through CoroutinesRoom.execute. The fill methods take a map from code to list and append
 * matching name rows to those lists in place, sending maps with more than 999 keys through
 * QueryChunker instead. findCategoriesByConfig splits an OR-joined config and merges the flows
 * queryCategories returns for each part.
 */
package app.content.query

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import app.achievements.QueryChunker
import app.data.model.AnswerName
import app.data.model.CategoryName
import app.data.model.ContentSetName
import app.data.model.QuestionName
import app.data.model.QuestionText
import app.data.model.Teacher
import app.flow2.CombineFlows
import app.room.flow.FlowQueries
import app.room.util.CursorColumns
import app.room.util.CursorQueries
import app.ui2.ConfigNormalizer
import com.fenrorio.itheory.core.database.content.ContentDatabase_Impl
import room2.SqlStatement
import kotlinx.coroutines.flow.Flow

/**
 * Every query runs against the one database passed in; apart from mapper the DAO keeps no state
 * between calls.
 */
class ContentDao(
    @JvmField val database : ContentDatabase_Impl,
) {

    @JvmField val mapper = UpdateQuery(database, 0)


    /**
     * config is matched with LIKE, so % and _ inside it act as wildcards and a plain string
     * matches only itself; at most 100 questions come back. The table list also names
     * question_name and question_text, which this SQL does not read.
     */
    fun findQuestionsByConfig(config: String): Flow<List<Question>> {
        val statement = SqlStatement.acquire(1,
            """
        SELECT * FROM question WHERE config LIKE ?
        LIMIT 100
    """
        )
        statement.bindString(1, config)
        val tables = arrayOf("question_name", "question_text", "question")
        val callable = QueryCallable(this, statement, 8)
        return FlowQueries.createFlow(database, true, tables, callable)
    }


    /**
     * Matches searchTerm as a substring of the question's code, referencecode or typecode, or of
     * any joined name or text row; for a term of "abc" each pattern becomes '%abc%'. The LEFT
     * JOINs keep questions with no name or text rows, and DISTINCT folds the repeated rows a
     * question gets when it has several such rows.
     */
    fun searchQuestions(searchTerm: String, config: String): Flow<List<Question>> {
        val statement = SqlStatement.acquire(6,
            """
        SELECT DISTINCT q.* FROM question q
        LEFT JOIN question_name qn ON q.code = qn.code
        LEFT JOIN question_text qt ON q.code = qt.code
        WHERE (q.code LIKE '%' || ? || '%'
        OR q.referencecode LIKE '%' || ? || '%'
        OR q.typecode LIKE '%' || ? || '%'
        OR qn.name LIKE '%' || ? || '%'
        OR qt.name LIKE '%' || ? || '%')
        AND q.config LIKE ?
        LIMIT 100
    """
        )
        // The same term fills placeholders 1 to 5, one per LIKE, and config fills 6; the count
        // given to acquire must stay equal to the number of ? marks in the SQL.
        statement.bindString(1, searchTerm)
        statement.bindString(2, searchTerm)
        statement.bindString(3, searchTerm)
        statement.bindString(4, searchTerm)
        statement.bindString(5, searchTerm)
        statement.bindString(6, config)
        val tables = arrayOf("question_name", "question_text", "question")
        val callable = QueryCallable(this, statement, 7)
        return FlowQueries.createFlow(database, true, tables, callable)
    }

    fun findAnswersByQuestions(questionCodes: List<String>): Flow<List<Answer>> {
        val builder = StringBuilder()
        builder.append("SELECT * FROM `answer` WHERE question IN (")
        val size = questionCodes.size
        // acquire gets the same count as the codes, which are bound in list order at indices 1 to
        // size; codes [a, b] put a at 1 and b at 2.
        AppUtils.appendPlaceholders(builder, size)
        builder.append(")")
        val statement = SqlStatement.acquire(size, builder.toString())
        var index = 1
        for (code in questionCodes) {
            statement.bindString(index, code)
            ++index
        }
        val tables = arrayOf("answer_name", "answer")
        val callable = QueryCallable(this, statement, 4)
        return FlowQueries.createFlow(database, true, tables, callable)
    }

    fun findCategoryByQuestionCode(questionCode: String): Flow<Category?> {
        // Joins through question, so the result is the category whose code the given question
        // stores in its category column.
        val statement = SqlStatement.acquire(1,
            "\n        SELECT category.* \n        FROM category \n        INNER JOIN question ON question.category = category.code \n        WHERE question.code = ?\n    "
        )
        statement.bindString(1, questionCode)
        val tables = arrayOf("category_name", "category", "question")
        val callable = MultiQuery(this, statement, 3)
        return FlowQueries.createFlow(database, true, tables, callable)
    }

    // A config made of " OR "-separated parts is queried part by part and the flows are combined.
    fun findCategoriesByConfig(config: String, parentCode: String?, specials: List<String>): Flow<List<Category>> {
        val flow: Flow<List<Category>>
        // For example a normalized "A OR B" gives two queryCategories flows, for A and for B, each
        // with the same parentCode and specials, merged by CombineFlows; a config without " OR "
        // runs a single query.
        if (ConfigNormalizer.normalize(config).contains(" OR ")) {
            val flows: List<Flow<List<Category>>> = ConfigNormalizer.normalize(config).split(" OR ").map { part ->
                queryCategories(part, parentCode, specials)
            }
            flow = CombineFlows(flows.toList().toTypedArray(), 1) as Flow<List<Category>>
        } else {
            flow = queryCategories(ConfigNormalizer.normalize(config), parentCode, specials)
        }
        return flow
    }

    /**
     * SQL AND binds tighter than OR, so the WHERE reads as (categories of questions whose config
     * matches AND the parent test) OR code in the listed codes: categories named in
     * subCatsWithVisibleQuestions are returned whatever the config or parentCode. When parentCode
     * is non-null the CASE keeps only the category whose own code equals it; when null, 1 = 1 lets
     * every matching category through.
     */
    fun queryCategories(configCatCode: String, parentCode: String?, subCatsWithVisibleQuestions: List<String>): Flow<List<Category>> {
        val builder = StringBuilder()
        builder.append("\n        SELECT * FROM `category`\n        WHERE `code` IN (\n            SELECT DISTINCT `category` FROM `question`\n            WHERE  `config` LIKE ?\n        )\n        AND (\n            CASE \n                WHEN ? IS NOT NULL THEN code = ?\n                ELSE 1 = 1\n            END\n        )\n        OR `code` IN (")
        val size = subCatsWithVisibleQuestions.size
        AppUtils.appendPlaceholders(builder, size)
        // Three fixed placeholders come before the list, so the count is size + 3; with two listed
        // codes the statement has five parameters and those codes land at 4 and 5. ORDER BY sort
        // applies to the whole result, both halves of the OR.
        val statement = SqlStatement.acquire(size + 3,
            builder.append(")").append("\n").append("        ORDER BY `sort`").append("\n").append("    ").toString()
        )
        statement.bindString(1, configCatCode)
        // parentCode fills placeholder 2 for the IS NOT NULL test and placeholder 3 for the
        // comparison, since the SQL names it twice; a null is bound as NULL in both.
        if (parentCode == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, parentCode)
        }
        if (parentCode == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, parentCode)
        }
        var index = 4
        for (code in subCatsWithVisibleQuestions) {
            statement.bindString(index, code)
            ++index
        }
        val tables = arrayOf("category_name", "category", "question")
        val callable = MultiQuery(this, statement, 7)
        return FlowQueries.createFlow(database, true, tables, callable)
    }

    /** Every teacher, read once (the statement is released after the read). */
    suspend fun teachers(): List<Teacher> {
        val statement = SqlStatement.acquire(0, "SELECT * FROM teacher")
        val callable = QueryCallable(this, statement, 10)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, null, callable) as List<Teacher>
    }

    /** Stores a teacher's distance from the device, in meters. */
    suspend fun setDistance(distance: Long, code: String) {
        // The true argument runs the write inside a transaction, with distance and code handed to
        // SetTimestampCallable.
        CoroutinesRoom.execute(database, true, SetTimestampCallable(this, distance, code))
    }

    /**
     * Appends each set_name row whose code is a key of targets to that key's list, in place;
     * callers read the results from the map they passed, and an empty map returns at once without
     * querying.
     */
    fun fillSetNames(targets : ArrayMap<String, ArrayList<ContentSetName>>){
        if(targets.isEmpty())
            return
        // Large maps are fetched in chunks
        if(targets.size > 999){
            val daoCallback = DaoCallback(this, 0)
            QueryChunker.runChunked(targets, daoCallback)
            return
        }
        val builder = StringBuilder()
        // Columns are selected as code, language, name; the loop reads them by the fixed indices
        // 0, 1 and 2, so this order must be kept.
        builder.append("SELECT ")
        builder.append("`code`")
        builder.append(",")
        builder.append("`language`")
        builder.append(",")
        builder.append("`name`")
        builder.append(" FROM `set_name` WHERE `code` IN (")
        val size = targets.keys.size
        AppUtils.appendPlaceholders(builder, size)
        builder.append(")")
        val acquire = SqlStatement.acquire(size, builder.toString())
        var index = 1
        for(it in targets.keys){
            acquire.bindString(index, it)
            ++index
        }
        // The finally block closes the cursor on every exit, including the early return when the
        // code column is missing.
        val cursor: Cursor = CursorQueries.query(database, acquire, false)
        try {
            val loop = CursorColumns.getColumnIndex(cursor, "code")
            // Without a code column no row can be matched to a key, so the lists are left
            // unchanged.
            if(loop == -1)
                return
            while (cursor.moveToNext()){
                val tmpKey = cursor.getString(loop)
                // Rows whose code has no entry in targets are skipped; a code with names in three
                // languages adds three entries to the same list.
                val targetList = targets[tmpKey] ?: continue
                val convertCode = cursor.getString(0)
                val convertLang = cursor.getString(1)
                val convertName = cursor.getString(2)
                targetList.add(ContentSetName(convertCode, convertLang, convertName))
            }
            return
        } finally {
            cursor.close()
        }
    }

    /**
     * Same steps as fillSetNames against category_name, building CategoryName entries; the
     * DaoCallback it chunks with gets 1 rather than 0.
     */
    fun fillCategoryNames(targets : ArrayMap<String, ArrayList<CategoryName>>){
        if(targets.isEmpty()) return
        if(targets.size > 999){
            val daoCallback = DaoCallback(this, 1)
            QueryChunker.runChunked(targets, daoCallback)
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT ")
        builder.append("`code`")
        builder.append(",")
        builder.append("`language`")
        builder.append(",")
        builder.append("`name`")
        builder.append(" FROM `category_name` WHERE `code` IN (")
        val size = targets.keys.size
        AppUtils.appendPlaceholders(builder, size)
        builder.append(")")
        val acquire = SqlStatement.acquire(size, builder.toString())
        var index = 1
        for(it in targets.keys){
            acquire.bindString(index, it)
            ++index
        }
        val cursor: Cursor = CursorQueries.query(database, acquire, false)
        try {
            // Column order code, language, name must match the fixed indices read below.
            val loop = CursorColumns.getColumnIndex(cursor, "code")
            if(loop == -1) return
            while (cursor.moveToNext()){
                val tmpKey = cursor.getString(loop)
                val targetList = targets[tmpKey] ?: continue
                val convertCode = cursor.getString(0)
                val convertLang = cursor.getString(1)
                val convertName = cursor.getString(2)
                targetList.add(CategoryName(convertCode, convertLang, convertName))
            }
            return
        } finally {
            cursor.close()
        }
    }

    /**
     * Same steps against answer_name, producing AnswerName entries; oversized maps go through
     * DaoCallback with 2.
     */
    fun fillAnswerNames(targets : ArrayMap<String, ArrayList<AnswerName>>){
        if(targets.isEmpty()) return
        if(targets.size > 999){
            val daoCallback = DaoCallback(this, 2)
            QueryChunker.runChunked(targets, daoCallback)
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT ")
        builder.append("`code`")
        builder.append(",")
        builder.append("`language`")
        builder.append(",")
        builder.append("`name`")
        builder.append(" FROM `answer_name` WHERE `code` IN (")
        val size = targets.keys.size
        AppUtils.appendPlaceholders(builder, size)
        builder.append(")")
        val acquire = SqlStatement.acquire(size, builder.toString())
        var index = 1
        for(it in targets.keys){
            acquire.bindString(index, it)
            ++index
        }
        val cursor: Cursor = CursorQueries.query(database, acquire, false)
        try {
            val loop = CursorColumns.getColumnIndex(cursor, "code")
            if(loop == -1) return
            while (cursor.moveToNext()){
                val tmpKey = cursor.getString(loop)
                // A missing key skips the row, so answer_name rows for codes outside targets never
                // reach any list.
                val targetList = targets[tmpKey] ?: continue
                val convertCode = cursor.getString(0)
                val convertLang = cursor.getString(1)
                val convertName = cursor.getString(2)
                targetList.add(AnswerName(convertCode, convertLang, convertName))
            }
            return
        } finally {
            cursor.close()
        }
    }

    /**
     * Same steps against question_text, producing QuestionText entries; chunking uses DaoCallback
     * with 3.
     */
    fun fillQuestionTexts(targets : ArrayMap<String, ArrayList<QuestionText>>){
        if(targets.isEmpty()) return
        if(targets.size > 999){
            val daoCallback = DaoCallback(this, 3)
            QueryChunker.runChunked(targets, daoCallback)
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT ")
        builder.append("`code`")
        builder.append(",")
        builder.append("`language`")
        builder.append(",")
        builder.append("`name`")
        builder.append(" FROM `question_text` WHERE `code` IN (")
        val size = targets.keys.size
        AppUtils.appendPlaceholders(builder, size)
        builder.append(")")
        val acquire = SqlStatement.acquire(size, builder.toString())
        var index = 1
        for (it in targets.keys) {
            acquire.bindString(index, it)
            ++index
        }
        val cursor: Cursor = CursorQueries.query(database, acquire, false)
        try {
            val loop = CursorColumns.getColumnIndex(cursor, "code")
            if(loop == -1) return
            while (cursor.moveToNext()) {
                val tmpKey = cursor.getString(loop)
                // targets.get here is the same lookup as the index operator in the other fill
                // methods.
                val targetList = targets.get(tmpKey) ?: continue
                val code = cursor.getString(0)
                val lang = cursor.getString(1)
                val name = cursor.getString(2)
                targetList.add(QuestionText(code, lang, name))
            }
            return
        } finally {
            cursor.close()
        }
    }

    /**
     * Same steps against question_name, producing QuestionName entries; chunking uses DaoCallback
     * with 4.
     */
    fun fillQuestionNames(targets : ArrayMap<String, ArrayList<QuestionName>>){
        if(targets.isEmpty()) return
        if(targets.size > 999){
            val daoCallback = DaoCallback(this, 4)
            QueryChunker.runChunked(targets, daoCallback)
            return
        }
        val builder = StringBuilder()
        builder.append("SELECT ")
        builder.append("`code`")
        builder.append(",")
        builder.append("`language`")
        builder.append(",")
        builder.append("`name`")
        builder.append(" FROM `question_name` WHERE `code` IN (")
        val size = targets.keys.size
        AppUtils.appendPlaceholders(builder, size)
        builder.append(")")
        val acquire = SqlStatement.acquire(size, builder.toString())
        var index = 1
        for (it in targets.keys) {
            acquire.bindString(index, it)
            ++index
        }
        val cursor: Cursor = CursorQueries.query(database, acquire, false)
        try {
            // If the cursor has no code column the method returns with every list as it was.
            val loop = CursorColumns.getColumnIndex(cursor, "code")
            if(loop == -1) return
            while (cursor.moveToNext()) {
                val tmpKey = cursor.getString(loop)
                val targetList = targets.get(tmpKey) ?: continue
                val code = cursor.getString(0)
                val lang = cursor.getString(1)
                val name = cursor.getString(2)
                targetList.add(QuestionName(code, lang, name))
            }
            return
        } finally {
            cursor.close()
        }
    }
}

/** The content DAO's relation reads, under the name its category queries use. */
typealias MultiQuery = DaoQueryCallable

/** The content DAO, under the name the question code flow reads it by. */
typealias QuestionSource = ContentDao
