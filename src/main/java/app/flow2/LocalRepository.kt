/*
 * Adapts the local DAOs and the two remote data sources to repository.LocalRepository, turning
 * Room-style entities into app.model types through the mapper objects. Reads and writes go
 * straight to a DAO, while syncAll drives a two-step upload: syncActions runs first, and syncTests
 * runs only if it returned true. Each step reads a bounded batch from the first emission of a DAO
 * flow, sends it, and marks rows synced only on success, so unsent rows are picked up by a later
 * call. saveStatistics fills the action table with generated history rather than user input.
 */
package app.flow2

import com.fenrorio.itheory.core.database.local.LocalDatabase
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.test.model.LocalAction
import app.test.model.LocalInfo
import app.test.model.LearningMode
import app.test.model.TestState
import app.database.queries.QuestionStatsDao
import app.database.queries.QuestionStore
import app.database.queries.SessionDao
import app.database.queries.ConfigDao
import app.database.queries.LocalDao
import app.database.queries.QuestionDao
import app.database.queries.deleteQuestions
import app.database.queries.getActions
import app.database.queries.getAll
import app.database.queries.getQuestion
import app.database.queries.getQuestionCodes
import app.database.queries.getTestIds
import app.checkout.getRecentTests
import app.database.queries.getTestsToSync
import app.database.queries.getUnsyncedActions
import app.database.queries.insert
import app.database.queries.insertAll
import app.database.queries.insertQuestions
import app.database.queries.markSynced
import app.database.queries.update
import app.database.queries.updateAnswer
import app.database.queries.updateConfigs
import remote.SyncApi
import remote.ScoreNetworkDataSource
import app.room.UserDataRepository
import app.ui2.LocalAchievementMapper
import app.achievements.LocalQuestionMapper
import app.learn.ui.LocalActionMapper
import app.config.SettingsProxy
import logging.AppLog
import app.model.LocalAction as ModelLocalAction
import app.model.LocalAchievement as ModelLocalAchievement
import app.model.LocalQuestion as ModelLocalQuestion
import app.model.LocalInfo as ModelLocalInfo

/**
 * The database parameter is not stored; actionDao and achievementDao are public vals, unlike the
 * other DAOs.
 */
class LocalRepository(
    database: LocalDatabase,
    private val statisticDao: QuestionStatsDao,
    private val questionDao: QuestionStore,
    val actionDao: SessionDao,
    private val infoDao: ConfigDao,
    val achievementDao: LocalDao,
    private val testDao: QuestionDao,
    private val syncApi: SyncApi,
    private val testApi: ScoreNetworkDataSource,
    private val transactionHelper: UserDataRepository,
) : repository.LocalRepository {
    /** The local test DAO, which the database sync's loader queries for finished learn tests. */
    val dao: QuestionDao get() = testDao

    /**
     * Writes one action for each of the first 100 question codes on each day from date up to but
     * not including today. If date is today or later, the list is empty.
     */
    override suspend fun saveStatistics(config: String, date: LocalDate) {
        val startDate = date
        val endDate = LocalDate.now()
        val codes = questionDao.getQuestionCodes().take(100)

        // datesUntil excludes endDate, and toArray yields an untyped array, hence the cast to
        // LocalDate below.
        val days = if (startDate < endDate) startDate.datesUntil(endDate).toArray().toList() else emptyList()
        // the number of correctly answered questions grows with every day
        val flattenedList = days
            .mapIndexed { index, currentDate ->
                val progress = index.toFloat() / days.size
                // The correct count rises linearly with the day index. Example: with 100 codes
                // over 10 days, day 0 has 0 correct, day 5 has 50, and day 9 has 90, so a full 100
                // is never reached.
                var correctAnswerCount = (codes.size * progress).roundToInt()
                // Each action is stamped with midnight of its day in the system time zone, as
                // epoch milliseconds.
                val date = (currentDate as LocalDate).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

                // The counter is decremented per code, so the first correctAnswerCount codes in
                // list order are marked correct and the rest wrong.
                codes.map { code ->
                    LocalAction(
                        config = config,
                        question = code,
                        correct = correctAnswerCount-- > 0,
                        date = date,
                    )
                }
            }
            .flatten()

        // Only this bulk insert is moved onto the IO dispatcher here.
        withContext(Dispatchers.IO) {
            actionDao.insertAll(flattenedList)
        }
    }

    /**
     * Spreads the mapped entities into the vararg insert; calling with no arguments passes an
     * empty array.
     */
    override suspend fun insertModels(vararg achievements: ModelLocalAchievement) {
        val entities = achievements.toList().map { LocalAchievementMapper.toEntity(it) }.toTypedArray()
        achievementDao.insert(*entities)
    }

    /**
     * Returns true when the statistic app id is unset or nothing is pending, so syncAll goes on to
     * tests. Otherwise returns what sendActions reports; only a batch sent is marked synced.
     */
    override suspend fun syncActions(): Boolean {
        val statisticAppId = SettingsProxy.INSTANCE.userAgent
        if (statisticAppId.isNullOrEmpty()) {
            AppLog.debug("Sync statisticAppId not set - we skip syncing")
            return true
        }

        // Takes at most 500 pending actions from the flow's first emission; any beyond that wait
        // for the next sync.
        val actions =
            actionDao.getUnsyncedActions(500).first()
        if (actions.isEmpty()) return true

        val modelActions = actions.map { LocalActionMapper.toModel(it) }
        val result = syncApi.sendActions(modelActions)

        AppLog.debug("Sync actions: ${actions.size} worked: $result")

        // Actions with a null id are dropped by mapNotNull, so they are never marked synced.
        if (result) actionDao.markSynced(actions.mapNotNull { it.id })

        return result
    }

    /**
     * Uses the same user-agent guard as syncActions and sends at most 10 finished tests in
     * LearningMode.TEST per call.
     */
    override suspend fun syncTests(): Boolean {
        val statisticAppId = SettingsProxy.INSTANCE.userAgent
        if (statisticAppId.isNullOrEmpty()) {
            AppLog.debug("Sync statisticAppId not set - we skip test syncing")
            return true
        }

        val tests = testDao.getTestsToSync(LearningMode.TEST, TestState.FINISHED, TestState.FINISHED, 10).first()
        if (tests.isEmpty()) return true

        // Reads scoreId from the first emission of the user data flow and sends it with the tests.
        val userId = transactionHelper.userData.map { it.scoreId }.first()
        // The cast is unchecked, so element types are not verified at runtime; a mismatch would
        // only fail when an element is used.
        @Suppress("UNCHECKED_CAST")
        val modelTests = ModelListMapper()(tests) as List<app.model.LocalTest>

        val result = testApi.sendTests(modelTests, userId)
        AppLog.debug("Sync tests: ${tests.size} worked: $result")

        // The id from a non-null response is passed to setUserId before the tests are marked
        // synced.
        result?.let {
            transactionHelper.setUserId(it.id)
        }

        // Tests are marked synced only when result is non-null, so a failed batch is sent again.
        if (result != null) testDao.markSynced(tests.mapNotNull { it.id })

        return result != null
    }

    /**
     * Short-circuits, so a false from syncActions skips test syncing entirely.
     */
    override suspend fun syncAll(): Boolean {
        if (!syncActions()) return false
        return syncTests()
    }

    override suspend fun insertAction(
        question: String,
        correct: Boolean,
        config: String,
    ) {
        // Updates the question through updateAnswer with a lambda built from
        // CounterUpdater(correct), then records the answer as a new action. The action's date is
        // left to LocalAction's default.
        questionDao.updateAnswer(question, correct) { localQuestion -> CounterUpdater(correct)(localQuestion) }
        actionDao.insert(
            LocalAction(
                config = config,
                question = question,
                correct = correct,
            ),
        )
    }

    /**
     * Maps every list the DAO flow emits, so observers see model lists with each change.
     */
    override fun observeAchievements(config: String): Flow<List<ModelLocalAchievement>> {
        return achievementDao.observeByConfig(config)
            .map { achievements -> achievements.map { LocalAchievementMapper.toModel(it) } }
    }

    override suspend fun getAchievements(config: String): List<ModelLocalAchievement> {
        return achievementDao.getByConfig(config).map { LocalAchievementMapper.toModel(it) }
    }

    override suspend fun getLocalQuestions(): List<ModelLocalQuestion> {
        return questionDao.getAll().map { LocalQuestionMapper.toModel(it) }
    }

    override suspend fun getInfo(): ModelLocalInfo? {
        // Returns null when the DAO has no info row; otherwise copies id, version and updated.
        return infoDao.getInfo()?.let { ModelLocalInfo(it.id, it.version, it.updated) }
    }

    override suspend fun getActions(
        config: String,
        take: Int,
    ): List<ModelLocalAction> {
        return actionDao.getActions(config, take).map { LocalActionMapper.toModel(it) }
    }

    override suspend fun getLocalQuestion(code: String): ModelLocalQuestion? {
        return questionDao.getQuestion(code)?.let { LocalQuestionMapper.toModel(it) }
    }

    override suspend fun getTestIds(): List<Long> {
        return testDao.getTestIds()
    }

    /**
     * The return type is inferred from testDao.getRecentTests.
     */
    override suspend fun getRecentTests(config: String, take: Int) = testDao.getRecentTests(config, take)

    override suspend fun insertInfo(info: ModelLocalInfo) {
        infoDao.insert(LocalInfo(info.id, info.version, info.updated))
    }

    override suspend fun updateInfo(info: ModelLocalInfo) {
        infoDao.update(LocalInfo(info.id, info.version, info.updated))
    }

    /**
     * Returns all codes; saveStatistics uses only the first 100 of them.
     */
    override suspend fun getQuestionCodes(): List<String> = questionDao.getQuestionCodes()

    override suspend fun getQuestionCodesForDetails(codes: List<String>): List<String> =
        questionDao.getQuestionCodes(codes)

    override suspend fun deleteQuestions(codes: List<String>) {
        questionDao.deleteQuestions(codes)
    }

    override suspend fun insertQuestions(vararg questions: ModelLocalQuestion) {
        questionDao.insertQuestions(questions.map { LocalQuestionMapper.toEntity(it) })
    }

    /**
     * Passes the pairs unchanged to updateConfigs.
     */
    override suspend fun saveQuestions(questions: List<Pair<String, String>>) {
        questionDao.updateConfigs(questions)
    }

    /**
     * Takes the same path as insertQuestions: each model is mapped to an entity and inserted
     * through insertQuestions.
     */
    override suspend fun saveRemoteQuestions(vararg questions: ModelLocalQuestion) {
        questionDao.insertQuestions(questions.map { LocalQuestionMapper.toEntity(it) })
    }
}
