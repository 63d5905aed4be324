/*
 * Drives a test screen: it resolves or creates the test from the navigation arguments, observes
 * that test, and derives UI state, ad, button and progress flows from it. The saved-state test_id
 * key is the single source, and each new id re-points the test flow that feeds uiState,
 * buttonVisibility and progressState. On finish, saveResults evaluates the answers, stores
 * TEST-mode records and statistics, logs analytics and saves the test through a mutex-guarded use
 * case. Question flows are cached per code in maps that the loader classes fill.
 */
package app.lesson

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParam
import app.analytics.FirebaseEventLogger
import app.answers.AnswerRepository
import app.checkout.LocalRepository
import app.checkout.LocalRepositoryHolder
import app.checkout.ObserveAchievements
import app.checkout.PreferenceHolder
import app.checkout.ScopeProvider
import app.checkout.TestUseCase
import app.checkout.UserDataSource
import app.data.ProgressTracker
import app.data.UserDataRepository
import app.data.combineFlags
import app.flow.mapper.ConfigStore
import app.model.AnswerRecord
import app.model.ContentMode
import app.model.ContentType
import app.model.FusedLocalQuestion
import app.model.FusedQuestion
import app.model.FusedTest
import app.model.LocalTest
import app.model.TestQuestion
import app.model.TestScore
import app.player.ui.NavigationAction as ButtonVisibility
import com.google.firebase.analytics.ParametersBuilder
import handlers.AdRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCoroutinesApi::class)
class TestViewModel(
    savedStateHandle: SavedStateHandle,
    userDataRepository: UserDataRepository,
    progressTracker: ProgressTracker,
    repository: LocalRepositoryHolder,
    repository2: app.checkout.TypeQueryFactory,
    dataSource: PreferenceHolder,
    userDataSource: UserDataSource,
    val adRepository: AdRepository,
    val analyticsHelper: FirebaseEventLogger,
    val testUseCase: TestUseCase,
    val questionHolder: LocalRepositoryHolder,
    val localQuestionHolder: LocalRepositoryHolder,
    val answerRepository: AnswerRepository,
    val recordRepository: AnswerRepository,
    val testUseCase2: TestUseCase,
    val testUseCase3: TestUseCase,
    val answerHolder: LocalRepositoryHolder,
    val flagHolder: LocalRepositoryHolder,
    val configStore: ConfigStore,
    val configStore2: ConfigStore,
    val configStore3: ConfigStore
) : ViewModel() {

    val pageCache = HashMap<Pair<Int, Int>, String>()
    /**
     * Filled by QuestionCacheLoader with one flow per question code; nothing here removes entries,
     * so they last as long as the view model.
     */
    val questionCache = HashMap<String, StateFlow<app.model.FusedAnswer>>()
    val localQuestionCache = HashMap<String, StateFlow<FusedLocalQuestion>>()
    /**
     * Emits the first contact entry, or null when the list is empty.
     */
    val contactFlow = repository2.observe(ContentType.CONTACT).map { it.firstOrNull() }
    /**
     * Serialises saveConfig so that two saves never run the test use case at the same time.
     */
    private val configMutex = Mutex()
    /**
     * Set to NO_CATEGORY by init when no test can be created; uiState combines it in.
     */
    val errorState = MutableStateFlow<TestError?>(null)
    val testState: StateFlow<FusedTest?>
    val toggleState: MutableStateFlow<Boolean>
    val uiState: StateFlow<UiState>
    val showAds: StateFlow<Boolean>
    val buttonVisibility: StateFlow<ButtonVisibility>
    val emptyScores: Array<Float>
    val progressState: StateFlow<Array<Float>>
    val answerMap: MutableMap<String, Any>

    init {
        // The route hands its arguments on as strings (AppNavGraph declares them so): each is read
        // in its type, and the id is kept as a Long for the test flow below.
        val testId = savedStateHandle.get<Any?>("test_id")?.toString()?.toLongOrNull()?.also { savedStateHandle["test_id"] = it }
        val categoryCode = savedStateHandle.get<String>("category_code")
        val sequence = savedStateHandle.get<Any?>("sequence")?.toString()?.toIntOrNull()
        // A missing mode falls back to LEARN; a name that matches no ContentMode makes valueOf
        // throw.
        val mode = savedStateHandle.get<Any?>("mode")?.toString()?.let { ContentMode.valueOf(it) } ?: ContentMode.LEARN

        // A missing or negative id means the test still has to be created
        if (testId == null || testId < 0L) {
            // With both category and sequence present, a test for that category is created
            // whatever the id was.
            if (categoryCode != null && sequence != null) {
                val newTest = progressTracker.createTest(mode, categoryCode, sequence)
                viewModelScope.launch(block = TestIdLoader(newTest, savedStateHandle, this@TestViewModel))
            } else if (testId == null || testId != -1L) {
                errorState.value = TestError.NO_CATEGORY
            } else {
                val newTest = progressTracker.createTest(mode)
                viewModelScope.launch(block = TestIdLoader(newTest, savedStateHandle, this@TestViewModel))
            }
        }

        val premiumFlow = userDataRepository.userData.map { it.isPremium }
        // Starts from the key's current value; each new value switches observation to that test
        // and drops the previous one.
        val testFlow = savedStateHandle.getStateFlow<Long?>("test_id", savedStateHandle["test_id"])
            .flatMapLatest { id -> repository.repository.observeTest(id) }
        // Started eagerly so getTestState has the latest test even with no UI collecting; null
        // until the first row arrives.
        testState = testFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        val preferenceFlag = dataSource.repository.data.map { it.isEnabled }.distinctUntilChanged()
        // Starts enabled; combineFlags merges it with the stored preference flag.
        toggleState = MutableStateFlow(true)
        val enabledFlow = combineFlags(preferenceFlag, toggleState)
        val userState = userDataSource.observeState()

        // Loading until the test row exists, unless there is an error to show (BuildSummaryCoroutine)
        uiState = combine(testFlow, premiumFlow, errorState, enabledFlow, userState) { test, isPremium, error, enabled, state ->
            BuildSummaryCoroutine(test, isPremium, error, state to enabled, test?.config?.test?.count ?: 0)() as UiState
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadingState)

        // The ad check runs once per collection start; after 5 seconds without subscribers it
        // stops and is asked again on the next subscription, with false shown meanwhile.
        showAds = flow { emit(adRepository.shouldShowAds()) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

        // A null test maps to HIDE, and distinctUntilChanged keeps equal values from emitting
        // again.
        buttonVisibility = testFlow.map { it?.buttonVisibility ?: ButtonVisibility.HIDE }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ButtonVisibility.HIDE)

        // Five zeros, shown until the first progress computation finishes.
        emptyScores = arrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        // mapLatest cancels a computation still running when a newer test arrives.
        progressState = testFlow.mapLatest { test -> ProgressStatsCoroutine(test, this@TestViewModel)() }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyScores)

        answerMap = mutableMapOf()

        // While practising, the answers given are checked for the achievements they earn.
        viewModelScope.launch { ObserveAchievements(LocalRepository(userDataSource, answerHolder.localRepository as app.flow2.LocalRepository))() }
    }

    /** Whether the referrer app is installed, as its package check finds it. */
    val isReferrerAppInstalled: StateFlow<Boolean> = flow<Any?> { ConfigCollector(this, this@TestViewModel) }
        .map { it == true }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /** The bottom bar's main button, under the name the quiz screen reads. */
    val settings: StateFlow<ButtonVisibility> get() = buttonVisibility

    /** The bottom bar's progress: the share of answered questions per answer state. */
    val progress: StateFlow<Array<Float>> get() = progressState

    /** Saves the finished test's results once the screen shows it finished. */
    fun saveResult() {
        // The caller doesn't wait for the save or receive its id.
        viewModelScope.launch { saveResults() }
    }

    /** Finishes the quiz: its results are saved before the caller opens the result. */
    suspend fun finishQuiz(): Long? = saveResults()

    /**
     * Delegates to updateProgress, which ignores an unchanged position.
     */
    fun onPositionChanged(position: Int) = updateProgress(position)

    fun onFavoriteClick(questionId: String, favorite: Boolean) {
        viewModelScope.launch { FavoriteLogger(this@TestViewModel, questionId, favorite) }
    }

    fun shareQuestion(context: Context, questionId: String, toolbarColor: Int) {
        viewModelScope.launch { shareMessage(context, questionId, toolbarColor) }
    }

    /** Opens a question's explanation link in a custom tab coloured like the app. */
    suspend fun openExplanation(context: Context, url: String, toolbarColor: Int) =
        LinkOpener(context, viewModelScope, toolbarColor)(url)

    /**
     * Reads the eagerly collected value, so it is null before the first test row arrives.
     */
    fun getTestState(): FusedTest? {
        return testState.value
    }

    suspend fun saveResults(): Long? {
        var resultId: Long? = null
        // With no test the code list is empty, and the function returns null after fetching
        // answers.
        val codes = getTestState()?.testQuestions?.map { it.questionCode } ?: emptyList()
        val answers = answerRepository.getAnswers(codes)
        val state = getTestState() ?: return resultId
        // A null from evaluate means nothing is recorded, logged or saved.
        val finished = state.evaluate(answers)
        if (finished != null) {
            val (test, questions) = finished
            // Only TEST mode writes answers, statistics and records and yields a result id; other
            // modes still log analytics and save the test, returning null.
            if (test.mode == ContentMode.TEST) {
                for (question in questions) {
                    logAnswer(question)
                    val correct = question.isCorrect
                    // Statistics are updated only for questions with a known outcome.
                    if (correct != null) {
                        viewModelScope.launch {
                            answerHolder.repository.updateStatistic(question.questionCode, correct)
                        }
                    }
                }
                val records = questions.map {
                    // A null isCorrect is recorded as incorrect.
                    AnswerRecord(test.config, it.questionCode, it.isCorrect == true, false, System.currentTimeMillis(), null)
                }
                // These writes are launched, so returning the id doesn't wait for them; only
                // saveConfig is awaited.
                saveRecords(records)
                resultId = test.resultId
            }
            val passed = test.isPassed()
            analyticsHelper.logTestFinished(test.mode, test.config, test.score, passed)
            saveConfig(test)
        }
        return resultId
    }

    fun updateProgress(newIndex: Int) {
        val state = getTestState() ?: return

        // For example, a test at position 3 ignores newIndex 3, while newIndex 4 saves a copy with
        // position 4 on the IO dispatcher.
        if (state.test.position == newIndex) return

        val updatedTest = state.test.copy(
            position = newIndex
        )

        viewModelScope.launch(Dispatchers.IO) {
            SaveSessionCoroutine(this@TestViewModel, updatedTest)()
        }
    }

    suspend fun saveConfig(test: LocalTest) {
        configMutex.withLock {
            withContext(Dispatchers.IO) {
                testUseCase(test)
            }
        }
    }

    fun logAnswer(question: TestQuestion) {
        viewModelScope.launch(Dispatchers.IO) {
            answerHolder.repository.saveAnswer(question)
        }
    }

    private fun saveRecords(records: List<AnswerRecord>) {
        viewModelScope.launch(Dispatchers.IO) {
            recordRepository.saveRecords(records)
        }
    }

    private fun FirebaseEventLogger.logTestFinished(mode: ContentMode, config: String, score: TestScore, passed: Boolean) {
        // The event carries mode, config, points and pass state as text parameters.
        val params = listOf(
            AnalyticsParam("mode", mode.name),
            AnalyticsParam("config", config),
            AnalyticsParam("pts", score.points.toString()),
            AnalyticsParam("passed", passed.toString())
        )
        val builder = ParametersBuilder()
        for (param in params) {
            // "value" is sent as a number, everything else as truncated text
            if (param.key == "value") {
                // Keys are cut to 40 characters; a value sent as a number must parse as a float,
                // or toFloat throws.
                builder.param(param.key.take(40), param.value.toFloat().toDouble())
            } else {
                // Text values are cut to 100 characters.
                builder.param(param.key.take(40), param.value.take(100))
            }
        }
        val bundle: Bundle = builder.bundle
        firebaseAnalytics.logEvent("ua_test_finished", bundle)
        // The user property is set only for a passed test in TEST mode.
        if (passed && mode == ContentMode.TEST) {
            firebaseAnalytics.setUserProperty("passed".take(24), "true".take(36))
        }
    }
}
