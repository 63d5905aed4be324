/*
 * Wires one test's practice screens to the sample databases. It opens the content and local
 * databases, keeps settings in a MemoryStore and builds the repository, session manager and
 * question DAO once per instance, so every view model from practice shares that state. practice
 * assembles each TestViewModel from those shared parts and keeps it in viewModels. close comes
 * last, because it clears the view models and then releases the databases they read.
 */
package testutil

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.analytics.FirebaseEventLogger
import app.answers.AnswerRepository
import app.checkout.LocalRepositoryHolder
import app.checkout.PreferenceHolder
import app.checkout.ScopeProvider
import app.checkout.TypeQueryFactory
import app.checkout.UserDataSource
import app.flow.mapper.ConfigStore
import app.flow2.AppInfoProvider
import app.flow2.QuestionDao
import app.flow2.SessionManager
import app.lesson.TestViewModel
import app.runtime2.ProgressTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigRepository
import handlers.AdRepository
import handlers.AdType
import room.UserDataRepository

/** The sample databases, the settings and the session manager that a practice reads, and its view models. */
class Practices(private val context: Context) {
    val content = contentDatabase(context)
    val local = localDatabase(context)
    val store = MemoryStore()
    val userData = UserDataRepository(store)
    val repository = localRepository(context, local, userData)
    /**
     * The order of these fields matters: the repository needs local and userData, and sessions
     * needs both databases' DAOs plus the repository.
     */
    val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), repository)
    val questions = QuestionDao(content.contentDao(), content)
    val viewModels = ViewModelStore()

    /**
     * A practice's view model as SwitchingProvider's case 11 builds it, opened with the route's
     * [arguments]; kept under [key] (a practice kept under the same key before is cleared).
     */
    fun practice(key: String, arguments: Map<String, Any?>): TestViewModel {
        // Each practice gets its own logger, tracker and app info, while databases, settings and
        // sessions are shared among practices.
        val logger = FirebaseEventLogger(FirebaseAnalytics.getInstance(context))
        val tracker = ProgressTracker()
        // The tracker's four slots are filled by assignment before it is passed to the view model.
        tracker.first = questions; tracker.second = sessions; tracker.third = UserDataSource(userData); tracker.fourth = logger
        val appInfo = AppInfoProvider(questions, context, userData, RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
        // Ad reports are dropped, so a practice runs without ad side effects.
        val ads = object : AdRepository { override fun report(context: Any, type: AdType, message: String?) {} }
        return TestViewModel(
            SavedStateHandle(arguments),
            userData, tracker, LocalRepositoryHolder(sessions, 4), TypeQueryFactory(appInfo), PreferenceHolder(store),
            UserDataSource(userData, 2), ads, logger, ScopeProvider(sessions, 1),
            LocalRepositoryHolder(sessions, 0), LocalRepositoryHolder(sessions, 1),
            AnswerRepository(questions), AnswerRepository(repository), ScopeProvider(sessions, 6), ScopeProvider(sessions, 5),
            LocalRepositoryHolder(sessions, 2), LocalRepositoryHolder(repository, 3),
            ConfigStore(context, 3), ConfigStore(context, 2), ConfigStore(context, 4),
        ).also { viewModels.put(key, it) }
    }

    /** Clears the practices; their last reads finish before the databases close. */
    fun close() {
        // Clearing first runs each view model's onCleared, so their work stops before the
        // databases go.
        viewModels.clear()
        closeAfterReads(content, local)
    }
}
