package testutil

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.FirebaseEventLogger
import app.answers.AnswerRepository
import app.checkout.LocalRepositoryHolder
import app.checkout.PreferenceHolder
import app.checkout.ScopeProvider
import app.checkout.TypeQueryFactory
import app.checkout.UserDataSource
import app.flow.mapper.ConfigStore
import app.flow2.AppInfoProvider
import app.flow2.LocalRepository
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

/** A practice's view model as SwitchingProvider's case 11 builds it, opened with the route's [arguments]. */
fun practiceViewModel(
    context: Context, store: MemoryStore, userData: UserDataRepository, repository: LocalRepository,
    sessions: SessionManager, questions: QuestionDao, arguments: Map<String, Any?>,
): TestViewModel {
    val logger = FirebaseEventLogger(FirebaseAnalytics.getInstance(context))
    val tracker = ProgressTracker()
    tracker.first = questions; tracker.second = sessions; tracker.third = UserDataSource(userData); tracker.fourth = logger
    val appInfo = AppInfoProvider(questions, context, userData, RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
    val ads = object : AdRepository { override fun report(context: Any, type: AdType, message: String?) {} }
    return TestViewModel(
        SavedStateHandle(arguments),
        userData, tracker, LocalRepositoryHolder(sessions, 4), TypeQueryFactory(appInfo), PreferenceHolder(store),
        UserDataSource(userData, 2), ads, logger, ScopeProvider(sessions, 1),
        LocalRepositoryHolder(sessions, 0), LocalRepositoryHolder(sessions, 1),
        AnswerRepository(questions), AnswerRepository(repository), ScopeProvider(sessions, 6), ScopeProvider(sessions, 5),
        LocalRepositoryHolder(sessions, 2), LocalRepositoryHolder(repository, 3),
        ConfigStore(context, 3), ConfigStore(context, 2), ConfigStore(context, 4),
    )
}
