/*
 * Reads questions, sets, a list of languages and a question count from the content database,
 * building the SQL text and a SqlStatement for each call. The two lookup-by-code methods build an
 * IN list with one placeholder per code, bind the codes in order, run the statement once through
 * executeQuery with a QueryCallable, and convert each returned row to a model object. getSet
 * reuses getSetsByCodes for a single code. getDistinctLanguages does not run its statement
 * directly; it passes it to createQueryFlow and returns the result wrapped in a KindFlow.
 */
package app.flow2

import actionmapping.localActionToModel
import android.os.CancellationSignal
import app.content.query.AppUtils
import app.content.query.ContentDao
import app.content.query.DaoQueryCallable
import app.content.query.QueryCallable
import app.data.model.Answer
import app.data.model.AnswerHl
import app.data.model.AnswerName
import app.data.model.Category
import app.data.model.CategoryHl
import app.data.model.CategoryName
import app.data.model.ContentSetName
import app.data.model.Question
import app.data.model.QuestionHl
import app.data.model.QuestionName
import app.data.model.QuestionText
import app.data.model.SetConfig
import app.model.SetConfigHl
import app.data.model.Teacher
import app.model.QuestionItem
import app.model.QuestionSet
import app.test.model.AnswerPair
import app.test.model.CategoryStatistic
import app.test.model.FusedCategory
import app.model.FusedTest
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalLicense
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.fenrorio.itheory.core.database.content.ContentDatabase
import fusedmapping.fusedCategoryToModel
import fusedmapping.fusedTestToModel
import localmapping.categoryStatisticToModel
import localmapping.localQuestionToModel
import room2.SqlStatement
import util.answerHlToModel
import util.answerNameToModel
import util.answerToModel
import util.categoryHlToModel
import util.categoryNameToModel
import util.categoryToModel
import util.contentSetNameToModel
import util.createQueryFlow
import util.executeQuery
import util.questionHlToModel
import util.questionNameToModel
import util.questionTextToModel
import util.questionToModel
import util.setConfigHlToModel
import util.setConfigToModel
import util.teacherToModel

/**
 * Every query here runs against database and its db handle. contentDatabase is only stored at
 * construction.
 */
class QuestionDao(
    val database: ContentDao,
    val contentDatabase: ContentDatabase
)
{

    /**
     * Loads the question rows whose code is in codes and maps each row to a QuestionItem. The
     * order of the results is whatever the database returns, not the order of codes.
     */
    suspend fun getQuestionsByCodes(codes: List<String>): List<QuestionItem> {
        val query = buildString {
            append("SELECT * FROM `question` WHERE code IN (")
            // The number of placeholders must equal codes.size, because the loop below binds
            // exactly that many arguments.
            AppUtils.appendPlaceholders(this, codes.size)
            append(")")
        }
        // The statement is sized to hold one argument per code. For example, codes
        // ["q1","q2","q3"] gives three slots, which are filled below at positions 1, 2 and 3.
        val statement = SqlStatement.obtain(codes.size, query)
        // SQL parameter positions start at 1, so list index 0 binds to position 1. Binding at
        // index itself would leave the last placeholder empty and misalign every code.
        codes.forEachIndexed { index, s ->
            statement.bindString(index + 1, s)
        }
        val signal = CancellationSignal()
        val callable = QueryCallable(database, statement, 0)
        // The untyped result is cast to a list. If executeQuery returned anything other than a
        // List, this cast would throw ClassCastException before any mapping happens.
        val rows = executeQuery(database.db, false, signal, callable) as List<*>

        // Rows are converted with the mapper that belongs to the entity type
        val type = Question::class
        // The branch is chosen from the fixed class value set just above. Each branch casts every
        // row to that entity type, and a row of any other type throws ClassCastException.
        return when (type) {
            Answer::class -> rows.map { answerToModel(it as Answer) as QuestionItem }
            AnswerHl::class -> rows.map { answerHlToModel(it as AnswerHl) as QuestionItem }
            AnswerName::class -> rows.map { answerNameToModel(it as AnswerName) as QuestionItem }
            Category::class -> rows.map { categoryToModel(it as Category) as QuestionItem }
            CategoryHl::class -> rows.map { categoryHlToModel(it as CategoryHl) as QuestionItem }
            // This is the branch selected when type is Question::class. Its mapper's result is
            // returned without the extra QuestionItem cast that the other branches apply.
            Question::class -> rows.map { questionToModel(it as Question) }
            QuestionHl::class -> rows.map { questionHlToModel(it as QuestionHl) as QuestionItem }
            QuestionName::class -> rows.map { questionNameToModel(it as QuestionName) as QuestionItem }
            QuestionText::class -> rows.map { questionTextToModel(it as QuestionText) as QuestionItem }
            SetConfig::class -> rows.map { setConfigToModel(it as SetConfig) as QuestionItem }
            SetConfigHl::class -> rows.map { setConfigHlToModel(it as SetConfigHl) as QuestionItem }
            Teacher::class -> rows.map { teacherToModel(it as Teacher) as QuestionItem }
            LocalQuestion::class -> rows.map { localQuestionToModel(it as LocalQuestion) as QuestionItem }
            CategoryStatistic::class -> rows.map { categoryStatisticToModel(it as CategoryStatistic) as QuestionItem }
            ContentSetName::class -> rows.map { contentSetNameToModel(it as ContentSetName) as QuestionItem }
            TestQuestion::class -> rows.map { com.google.android.gms.internal.measurement.S_2.F(it as TestQuestion) as QuestionItem }
            AnswerPair::class -> rows.map { com.google.android.gms.internal.measurement.S_2.D(it as AnswerPair) as QuestionItem }
            LocalLicense::class -> rows.map { LocalLicenseMapper.map(it as LocalLicense) as QuestionItem }
            CategoryName::class -> rows.map { categoryNameToModel(it as CategoryName) as QuestionItem }
            FusedCategory::class -> rows.map { fusedCategoryToModel(it as FusedCategory) as QuestionItem }
            FusedTest::class -> rows.map { fusedTestToModel(it as FusedTest) as QuestionItem }
            LocalAchievement::class -> rows.map { LocalAchievementMapper.map(it as LocalAchievement) as QuestionItem }
            LocalAction::class -> rows.map { localActionToModel(it as LocalAction) as QuestionItem }
            LocalTest::class -> rows.map { com.google.android.gms.internal.measurement.S_2.E(it as LocalTest) as QuestionItem }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * Builds a flow over the distinct values of language in set_name. The statement has no
     * arguments, so it is obtained with zero slots.
     */
    fun getDistinctLanguages(): KindFlow {
        val query = "SELECT DISTINCT(language) FROM `set_name`"
        val statement = SqlStatement.obtain(0, query)
        // These are the tables passed to createQueryFlow. set_name is the only table the query
        // reads, so this array must change along with the SQL if the query ever reads other
        // tables.
        val tableNames = arrayOf("set_name")
        val callable = QueryCallable(database, statement, 5)
        val flow = createQueryFlow(database.db, false, tableNames, callable)
        return KindFlow(flow, 1)
    }

    /**
     * Counts all rows of the question table and returns the count as decimal text.
     */
    suspend fun getSetCount(): String {
        val query = "SELECT COUNT(*) FROM `question`"
        val statement = SqlStatement.obtain(0, query)
        val signal = CancellationSignal()
        val callable = QueryCallable(database, statement, 11)
        // The single result is cast to Number rather than to a specific numeric type. The toInt
        // call below then works whichever Number subtype executeQuery returns.
        val count = executeQuery(database.db, false, signal, callable) as Number
        // For example, a count of 42 becomes the Int 42 and then the string "42". An empty table
        // gives "0".
        return count.toInt().toString()
    }

    /**
     * Loads the set rows whose code is in codes. The statement is built with the same placeholder
     * and 1-based binding steps as getQuestionsByCodes, so codes.size must again match both the
     * placeholders and the bind loop.
     */
    suspend fun getSetsByCodes(codes: List<String>): List<QuestionSet> {
        val query = buildString {
            append("SELECT * FROM `set` WHERE code IN (")
            AppUtils.appendPlaceholders(this, codes.size)
            append(")")
        }
        val statement = SqlStatement.obtain(codes.size, query)
        codes.forEachIndexed { index, s ->
            statement.bindString(index + 1, s)
        }
        val signal = CancellationSignal()
        val callable = QueryCallable(database, statement, 2)
        // Unlike getQuestionsByCodes, this call passes true as the second argument to
        // executeQuery. The result is cast to a list the same way.
        val rows = executeQuery(database.db, true, signal, callable) as List<*>

        // Rows are converted with the mapper that belongs to the entity type
        val type = SetConfigHl::class
        // type is SetConfigHl::class, so the SetConfigHl branch maps the rows. That branch uses
        // setConfigHlToModel's result directly as the QuestionSet.
        return when (type) {
            Answer::class -> rows.map { answerToModel(it as Answer) as QuestionSet }
            AnswerHl::class -> rows.map { answerHlToModel(it as AnswerHl) as QuestionSet }
            AnswerName::class -> rows.map { answerNameToModel(it as AnswerName) as QuestionSet }
            Category::class -> rows.map { categoryToModel(it as Category) as QuestionSet }
            CategoryHl::class -> rows.map { categoryHlToModel(it as CategoryHl) as QuestionSet }
            Question::class -> rows.map { questionToModel(it as Question) as QuestionSet }
            QuestionHl::class -> rows.map { questionHlToModel(it as QuestionHl) as QuestionSet }
            QuestionName::class -> rows.map { questionNameToModel(it as QuestionName) as QuestionSet }
            QuestionText::class -> rows.map { questionTextToModel(it as QuestionText) as QuestionSet }
            SetConfig::class -> rows.map { setConfigToModel(it as SetConfig) as QuestionSet }
            SetConfigHl::class -> rows.map { setConfigHlToModel(it as SetConfigHl) }
            Teacher::class -> rows.map { teacherToModel(it as Teacher) as QuestionSet }
            LocalQuestion::class -> rows.map { localQuestionToModel(it as LocalQuestion) as QuestionSet }
            CategoryStatistic::class -> rows.map { categoryStatisticToModel(it as CategoryStatistic) as QuestionSet }
            ContentSetName::class -> rows.map { contentSetNameToModel(it as ContentSetName) as QuestionSet }
            TestQuestion::class -> rows.map { com.google.android.gms.internal.measurement.S_2.F(it as TestQuestion) as QuestionSet }
            AnswerPair::class -> rows.map { com.google.android.gms.internal.measurement.S_2.D(it as AnswerPair) as QuestionSet }
            LocalLicense::class -> rows.map { LocalLicenseMapper.map(it as LocalLicense) as QuestionSet }
            CategoryName::class -> rows.map { categoryNameToModel(it as CategoryName) as QuestionSet }
            FusedCategory::class -> rows.map { fusedCategoryToModel(it as FusedCategory) as QuestionSet }
            FusedTest::class -> rows.map { fusedTestToModel(it as FusedTest) as QuestionSet }
            LocalAchievement::class -> rows.map { LocalAchievementMapper.map(it as LocalAchievement) as QuestionSet }
            LocalAction::class -> rows.map { localActionToModel(it as LocalAction) as QuestionSet }
            LocalTest::class -> rows.map { com.google.android.gms.internal.measurement.S_2.E(it as LocalTest) as QuestionSet }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * Wraps one code in a single-element list and returns the first mapped set. It returns null
     * when no row has that code, and only the first row if several match.
     */
    suspend fun getSet(code: String): QuestionSet? {
        return getSetsByCodes(listOf(code)).firstOrNull()
    }
}
