/*
 * Builds the object that matches switchId when get() is called. Each branch from 0 to 21
 * constructs a new instance, together with new helper objects, from three sources: singletonImpl,
 * the component reached through viewModelImpl.singletonCImpl, and viewModelImpl's own
 * savedStateHandle and progressTracker(). Values taken from a Provider's get() or from component
 * accessors may be shared between calls, depending on how they are bound. Any other id throws an
 * AssertionError carrying the id. The result is cast to T without a check, so whoever creates a
 * provider must pair T with the matching id.
 */
package com.fenrorio.itheory

import handlers.AdRepository
import billing.ui.BillingViewModel
import app.ui4.StateBridge
import app.category.CategoryViewModel
import com.fenrorio.itheory.DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl
import com.fenrorio.itheory.DaggerTheoryApplication_HiltComponents_SingletonC.ViewModelCImpl
import com.fenrorio.itheory.core.database.search.SearchDatabase
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.X1_2
import configuration.ConfigRepository
import coroutines.DispatcherModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import data.CacheHolder
import data.EventProcessor
import data.CacheProvider
import data.PreferencesHolder
import data.ProgressTracker
import data.RemoteDataMapper
import data.UserDataRepository
import app.di2.SearchDatabaseProvider
import app.checkout.FlowProvider
import app.checkout.LocalRepositoryHolder
import app.checkout.PreferenceHolder
import app.checkout.LocationFetcher
import app.checkout.PurchaseResolver
import app.checkout.ScopeProvider
import app.usecase.RecentSearchQueryDao
import app.checkout.TypeQueryFactory
import app.checkout.UserDataSource
import app.checkout.UserDataRepositoryHolder
import app.learn.ui2.ExamViewModel
import app.dialog.DashboardViewModel
import app.db.tasks.FontConfigProvider
import app.lesson.TestViewModel
import app.platform.LoaderHost
import navigation.ActivityNavigator
import app.voucher.NotesViewModel
import notification.NotificationHelper
import app.onboarding.ui.OnboardingViewModel
import app.flow.mapper.ConfigStore
import app.flow.mapper.ServiceProvider
import remote.LoaderOwner
import remote.ScoreNetworkDataSource
import app.flow2.BillingRepository
import app.flow2.SourceHolder
import result.ResultViewModel
import app.billing.ui.ScreenConfig
import screens.AboutViewModel
import app.dialog.FeedViewModel
import app.dialog.LibraryViewModel
import app.dialog.RatingViewModel
import app.dialog.ReaderViewModel
import achievements.ui.StatisticViewModel
import app.teacher.ui.TeacherViewModel
import app.dialog.TopicViewModel
import app.search2.SearchViewModel
import searchdata.SearchDataHolder
import app.license.SettingsViewModel
import app.config.GetConfigsUseCase
import app.language.GetAdditionLanguagesUseCase
import app.language.GetLanguagesUseCase
import app.test.progress.TestProgressViewModel
import welcome.WelcomeViewModel
import androidx.datastore.core.DataStore
import com.google.android.play.core.appupdate.AppUpdateManager

// Builds the view model selected by switchId.
internal class SwitchingProvider<T>(
  val singletonImpl: SingletonCImpl,
  val viewModelImpl: ViewModelCImpl,
  val switchId: Int,
) : Provider<T> {
  /**
   * Erasure makes each cast to T unchecked. A wrong pairing of T and switchId does not fail here;
   * it fails with ClassCastException where the caller first uses the result as its concrete type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    val singleton = singletonImpl
    // Branches mix the two sources argument by argument. In case 3, for example, one
    // userDataRepository() comes from the inner component and another from singletonImpl.
    val viewModel = viewModelImpl
    return when (switchId) {
      0 -> {
        // Case 0 needs only the view-model component's SavedStateHandle; cases 5 and 6 are built
        // the same way.
        FeedViewModel(viewModel.savedStateHandle) as T
      }

      1 -> {
        // The IO dispatcher comes from the module's static provider, not from either component.
        val ioDispatcher = DispatcherModule.provideIoDispatcher()
        val component = viewModel.singletonCImpl
        // This cast is checked, so if the binding holds another type, get() fails here with
        // ClassCastException.
        val updateManager = component.updateManagerProvider.get() as AppUpdateManager
        val eventLogger = component.firebaseEventLogger()
        ReaderViewModel(ioDispatcher, updateManager, eventLogger) as T
      }

      2 -> {
        val savedStateHandle = viewModel.savedStateHandle
        val component = viewModel.singletonCImpl
        // billingRepositoryProvider.get() is called twice, once for PurchaseResolver and once for
        // ConfigRepository. Whether both receive the same repository depends on how that provider
        // is scoped.
        BillingViewModel(
          savedStateHandle,
          PurchaseResolver(component.contentRepository(), component.billingRepositoryProvider.get() as
              BillingRepository),
          ConfigRepository(component.billingRepositoryProvider.get() as BillingRepository,
              component.licenseLocalSource()),
          singleton.userDataRepository(),
          TypeQueryFactory(SingletonCImpl.appInfoProvider(component))
        ) as T
      }

      3 -> {
        val savedStateHandle = viewModel.savedStateHandle
        val component = viewModel.singletonCImpl
        // C_2 and the first repository come from the inner component. The second
        // userDataRepository() and localRepository() come from singletonImpl.
        CategoryViewModel(
          savedStateHandle,
          C_2(component.userDataRepository(), component.sessionManager()),
          singleton.userDataRepository(),
          singleton.localRepository()
        ) as T
      }

      4 -> {
        val component = viewModel.singletonCImpl
        // LoaderHost receives a new IO dispatcher and the provider's LoaderOwner; the checked cast
        // rejects a binding of another type.
        TopicViewModel(
          LoaderHost(component.userDataRepository(), component.loaderOwnerProvider.get() as LoaderOwner,
              DispatcherModule.provideIoDispatcher()),
          singleton.userDataRepository()
        ) as T
      }

      5 -> {
        WelcomeViewModel(viewModel.savedStateHandle) as T
      }

      6 -> {
        // Built the same way as cases 0 and 5, from the SavedStateHandle alone.
        NotificationHelper(viewModel.savedStateHandle) as T
      }

      7 -> {
        val component = viewModel.singletonCImpl
        // This case builds two UserDataSource objects over the same repository, with arguments 5
        // and 0. It obtains the application Context three times: twice from the inner component's
        // module and once from singletonImpl's.
        ExamViewModel(
          C_2(component.userDataRepository(), component.sessionManager()),
          RemoteDataMapper(component.contentRepository(), component.userDataRepository()),
          UserDataSource(component.userDataRepository(), 5),
          StateBridge(component.userDataRepository()),
          CacheProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
              ConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), 4)),
          UserDataSource(component.userDataRepository(), 0),
          ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule),
          FlowProvider(component.localRepository()),
          viewModel.savedStateHandle,
          singleton.firebaseEventLogger()
        ) as T
      }

      8 -> {
        // TheoryViewModel gets one user-data repository from each component, a ServiceProvider
        // with argument 0 (case 9 uses 1), the view-model component's progress tracker, and a
        // holder filled through its fields.
        val userDataRepository = singleton.userDataRepository()
        val component = viewModel.singletonCImpl
        val localUserDataRepository = component.userDataRepository()
        val contextModule = singleton.applicationContextModule
        val serviceProvider = ServiceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), 0)
        val progressTracker = viewModel.progressTracker()
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        val ioDispatcher = DispatcherModule.provideIoDispatcher()
        // The holder is created empty and filled in apply, so first and second are both assigned
        // before the holder is passed on.
        val preferencesHolder = PreferencesHolder().apply {
          first = context
          second = ioDispatcher
        }
        // The update manager is only resolved here, not passed on.
        viewModel.singletonCImpl.updateManagerProvider.get() as AppUpdateManager
        TheoryViewModel(userDataRepository, localUserDataRepository, serviceProvider, progressTracker,
            preferencesHolder, FontConfigProvider(20)) as T
      }

      9 -> {
        // This uses the same ServiceProvider type as case 8 but with argument 1, built over
        // singletonImpl's context.
        AboutViewModel(ServiceProvider(
            ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule), 1)) as T
      }

      10 -> {
        val savedStateHandle = viewModel.savedStateHandle
        val component = viewModel.singletonCImpl
        // ConfigRepository is built here from a Context and a content repository. Cases 2 and 21
        // build it from a repository plus a license source, so this case uses a different argument
        // list.
        OnboardingViewModel(
          savedStateHandle,
          UserDataRepositoryHolder(component.userDataRepository()),
          singleton.firebaseEventLogger(),
          ConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
              component.contentRepository())
        ) as T
      }

      11 -> {
        val savedStateHandle = viewModel.savedStateHandle
        val userDataRepository = singleton.userDataRepository()
        // Most helpers below wrap the inner component's sessionManager(), localRepository(),
        // contentRepository() or context. The user-data repository, ad repository and event logger
        // come from singletonImpl instead.
        val progressTracker = viewModel.progressTracker()
        val component = viewModel.singletonCImpl
        // TestViewModel's parameters are positional and many share a type (holders, scopes and three
        // ConfigStores); swapping two variant numbers still compiles but wires the wrong helper.
        TestViewModel(
          savedStateHandle,
          userDataRepository,
          progressTracker,
          LocalRepositoryHolder(component.sessionManager(), 4),
          TypeQueryFactory(SingletonCImpl.appInfoProvider(component)),
          PreferenceHolder(component.prefsStoreProvider.get() as DataStore<app.settings2.Settings2>),
          UserDataSource(component.userDataRepository(), 2),
          singleton.adRepositoryProvider.get() as AdRepository,
          singleton.firebaseEventLogger(),
          ScopeProvider(component.sessionManager(), 1),
          LocalRepositoryHolder(component.sessionManager(), 0),
          LocalRepositoryHolder(component.sessionManager(), 1),
          ActivityNavigator(component.contentRepository()),
          ActivityNavigator(component.localRepository()),
          ScopeProvider(component.sessionManager(), 6),
          ScopeProvider(component.sessionManager(), 5),
          LocalRepositoryHolder(component.sessionManager(), 2),
          LocalRepositoryHolder(component.localRepository(), 3),
          ConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), 3),
          ConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), 2),
          ConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), 4)
        ) as T
      }

      12 -> {
        // User data arrives two ways here: singletonImpl's repository directly, and the inner
        // component's repository wrapped in UserDataSource with argument 5, as in case 7.
        LibraryViewModel(
          singleton.userDataRepository(),
          UserDataSource(viewModel.singletonCImpl.userDataRepository(), 5),
          singleton.firebaseEventLogger()
        ) as T
      }

      13 -> {
        val savedStateHandle = viewModel.savedStateHandle
        val component = viewModel.singletonCImpl
        // Only the saved state and the inner component's session manager are needed.
        ResultViewModel(savedStateHandle, component.sessionManager()) as T
      }

      14 -> {
        val component = viewModel.singletonCImpl
        // Two SearchDataHolder objects are built, each over a search DAO from a different
        // component's searchDatabaseProvider. One of them is wrapped in RecentSearchQueryDao.
        // provideSearchDao is called again on each get().
        SearchViewModel(
          C_2(component.userDataRepository(), component.sessionManager()),
          component.contentDao(),
          RecentSearchQueryDao(SearchDataHolder(SearchDatabaseProvider.provideSearchDao(component.searchDatabaseProvider.get() as
              SearchDatabase))),
          viewModel.progressTracker(),
          SearchDataHolder(SearchDatabaseProvider.provideSearchDao(singleton.searchDatabaseProvider.get() as SearchDatabase)),
          viewModel.savedStateHandle,
          singleton.firebaseEventLogger()
        ) as T
      }

      15 -> {
        // The static appInfoProvider is applied to singletonImpl for the second argument and to
        // the inner component for the TypeQueryFactory.
        DashboardViewModel(
          singleton.userDataRepository(),
          SingletonCImpl.appInfoProvider(singleton),
          TypeQueryFactory(SingletonCImpl.appInfoProvider(viewModel.singletonCImpl))
        ) as T
      }

      16 -> {
        RatingViewModel(singleton.userDataRepository()) as T
      }

      17 -> {
        // The context and the first license source come from singletonImpl; everything after them
        // comes from the inner component.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
        val savedStateHandle = viewModel.savedStateHandle
        val licenseLocalSource = singleton.licenseLocalSource()
        val component = viewModel.singletonCImpl
        val contentRepository = component.contentRepository()
        val userDataRepository = component.userDataRepository()
        val componentLicenseSource = component.licenseLocalSource()
        val licensedUserData = GetConfigsUseCase(contentRepository, componentLicenseSource, userDataRepository)
        // Each use case requests its own contentRepository() and userDataRepository() rather than
        // reusing the values fetched just above.
        val stateBridge = GetLanguagesUseCase(component.contentRepository(), component.userDataRepository())
        val holderContentRepository = component.contentRepository()
        val holderUserDataRepository = component.userDataRepository()
        val contentHolder = GetAdditionLanguagesUseCase(holderContentRepository, holderUserDataRepository)
        val typeQueryFactory = TypeQueryFactory(SingletonCImpl.appInfoProvider(component))
        // The constructor receives GetConfigsUseCase, GetLanguagesUseCase and
        // GetAdditionLanguagesUseCase in that order. These are followed by the TypeQueryFactory
        // and three UserDataSource objects with arguments 8, 9 and 7.
        SettingsViewModel(
          context,
          savedStateHandle,
          licenseLocalSource,
          licensedUserData,
          stateBridge,
          contentHolder,
          typeQueryFactory,
          UserDataSource(component.userDataRepository(), 8),
          UserDataSource(component.userDataRepository(), 9),
          UserDataSource(component.userDataRepository(), 7)
        ) as T
      }

      18 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
        val recentUserData = UserDataSource(viewModel.singletonCImpl.userDataRepository(), 0)
        val component = viewModel.singletonCImpl
        // component.userDataSource() is requested separately for each consumer in this case, four
        // times in all.
        val cacheUserDataSource = component.userDataSource()
        val cacheHolder = CacheHolder(component.localRepository(), cacheUserDataSource)
        val trackerUserDataSource = component.userDataSource()
        val trackerUserData = UserDataSource(component.userDataRepository(), 4)
        val trackerTypeQueries = TypeQueryFactory(SingletonCImpl.appInfoProvider(component))
        val trackerLocalRepository = component.localRepository()
        // Fields first to fourth get the user-data source, UserDataSource(4), the type queries and
        // the local repository. summaryTracker below instead puts the local repository first and a
        // CacheHolder third, so the meaning of each field depends on the instance.
        val progressTracker = ProgressTracker().apply {
          first = trackerUserDataSource
          second = trackerUserData
          third = trackerTypeQueries
          fourth = trackerLocalRepository
        }
        val scoreUserData = UserDataSource(component.userDataRepository(), 1)
        val scoreNetworkDataSource = component.scoreNetworkDataSourceProvider.get() as ScoreNetworkDataSource
        // PreferencesHolder is filled here with a UserDataSource and the score network source,
        // whereas case 8 fills it with a Context and a dispatcher.
        val scoreHolder = PreferencesHolder().apply {
          first = scoreUserData
          second = scoreNetworkDataSource
        }
        val summaryLocalRepository = component.localRepository()
        val summaryTypeQueries = TypeQueryFactory(SingletonCImpl.appInfoProvider(component))
        val summaryUserDataSource = component.userDataSource()
        val summaryCache = CacheHolder(component.localRepository(), summaryUserDataSource)
        val summaryTrackerSource = component.userDataSource()
        val summaryTracker = ProgressTracker().apply {
          first = summaryLocalRepository
          second = summaryTypeQueries
          third = summaryCache
          fourth = summaryTrackerSource
        }
        // StatisticViewModel receives both trackers, both cache holders only through those
        // trackers or directly, and a new IO dispatcher.
        StatisticViewModel(
          context,
          recentUserData,
          cacheHolder,
          progressTracker,
          scoreHolder,
          summaryTracker,
          UserDataSource(component.userDataRepository(), 10),
          DispatcherModule.provideIoDispatcher()
        ) as T
      }

      19 -> {
        val component = viewModel.singletonCImpl
        // viewModel.singletonCImpl is read twice, and contentDao() is requested separately for
        // EventProcessor and LocationFetcher.
        val searchSource = EventProcessor(component.contentDao())
        val locationComponent = viewModel.singletonCImpl
        val locationFetcher = LocationFetcher(locationComponent.contentDao(), DispatcherModule.provideIoDispatcher(),
            ApplicationContextModule_ProvideContextFactory.provideContext(locationComponent.applicationContextModule))
        TeacherViewModel(searchSource, locationFetcher, viewModel.savedStateHandle, singleton.firebaseEventLogger()) as T
      }

      20 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
        val savedStateHandle = viewModel.savedStateHandle
        val component = viewModel.singletonCImpl
        val userDataSource = UserDataSource(component.userDataRepository(), 0)
        val scopeProvider = ScopeProvider(component.sessionManager(), 3)
        // RemoteDataMapper is built in two ways here: through its constructor with the content and
        // user-data repositories, and empty and then filled in apply with a session scope and the
        // local repository.
        val remoteDataMapper = RemoteDataMapper(component.contentRepository(), component.userDataRepository())
        val sessionScope = ScopeProvider(component.sessionManager(), 0)
        val localRepository = component.localRepository()
        val localDataMapper = RemoteDataMapper().apply {
          first = sessionScope
          second = localRepository
        }
        // ScopeProvider objects are passed in argument order 4, 6, 5, 0. ScopeProvider with 0 is
        // therefore built twice in this case, once for localDataMapper and once here.
        val screenConfig = ScreenConfig(
          viewModel.progressTracker(),
          ScopeProvider(component.sessionManager(), 4),
          ScopeProvider(component.sessionManager(), 6),
          ScopeProvider(component.sessionManager(), 5),
          ScopeProvider(component.sessionManager(), 0),
          component.localRepository()
        )
        TestProgressViewModel(context, savedStateHandle, userDataSource, scopeProvider, remoteDataMapper,
            localDataMapper, screenConfig) as T
      }

      21 -> {
        val savedStateHandle = viewModel.savedStateHandle
        val component = viewModel.singletonCImpl
        NotesViewModel(
          savedStateHandle,
          ConfigRepository(component.sourceHolderProvider.get() as SourceHolder, component.licenseLocalSource()),
          singleton.contentRepository(),
          singleton.firebaseEventLogger()
        ) as T
      }

      else -> throw AssertionError(switchId)
    }
  }
}
