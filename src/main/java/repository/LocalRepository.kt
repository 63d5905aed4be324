/*
 * Sets the contract for the learner's local data as one interface. Every member suspends except
 * observeAchievements, which returns a Flow; getAchievements reads the same list once.
 */
package repository

import app.model.LocalAchievement
import app.model.LocalAction
import app.model.LocalInfo
import app.model.LocalQuestion
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * The learner's own data in the local database: answered questions (actions), stored questions,
 * achievements and finished tests, and their sync with the statistic and ranks servers.
 * app.flow2.LocalRepository implements it.
 */
interface LocalRepository {
    /** Fills the action history of config with daily actions from date up to today. */
    suspend fun saveStatistics(config: String, date: LocalDate)

    suspend fun insertModels(vararg achievements: LocalAchievement)

    /**
     * Reports its outcome as a Boolean, as syncTests and syncAll do below.
     */
    suspend fun syncActions(): Boolean

    suspend fun syncTests(): Boolean

    suspend fun syncAll(): Boolean

    /**
     * Records one answer: the question, whether the answer was correct, and the config it counts
     * toward.
     */
    suspend fun insertAction(question: String, correct: Boolean, config: String)

    fun observeAchievements(config: String): Flow<List<LocalAchievement>>

    suspend fun getAchievements(config: String): List<LocalAchievement>

    suspend fun getLocalQuestions(): List<LocalQuestion>

    suspend fun getInfo(): LocalInfo?

    suspend fun getActions(config: String, take: Int): List<LocalAction>

    suspend fun getLocalQuestion(code: String): LocalQuestion?

    suspend fun getTestIds(): List<Long>

    suspend fun getRecentTests(config: String, take: Int): List<app.model.LocalTest>

    // The stored questions as the content sync (app.flow2.QuestionSyncRepository) keeps them in
    // step with the content database, and the version of the content they were taken from.

    suspend fun insertInfo(info: LocalInfo)

    suspend fun updateInfo(info: LocalInfo)

    suspend fun getQuestionCodes(): List<String>

    /** The codes of those of codes whose question is stored. */
    suspend fun getQuestionCodesForDetails(codes: List<String>): List<String>

    /**
     * Takes a whole list of codes, so one call removes several questions.
     */
    suspend fun deleteQuestions(codes: List<String>)

    /**
     * A vararg parameter: pass one question, several, or an array spread with *.
     */
    suspend fun insertQuestions(vararg questions: LocalQuestion)

    /** Moves stored questions to another config: pairs of question code and config. */
    suspend fun saveQuestions(questions: List<Pair<String, String>>)

    /**
     * Takes its questions in the same vararg form as insertQuestions.
     */
    suspend fun saveRemoteQuestions(vararg questions: LocalQuestion)
}
