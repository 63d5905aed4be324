/*
 * Wires the app's object graph into Hilt's component tree. A singleton component holds numbered
 * providers and builder methods, and child components for retained activity state, activities,
 * fragments, view models, views and services are created from it through builder classes.
 * Provider-backed objects wrapped in DoubleCheck or SingleCheck are reused after their first
 * build, while every create* method builds a fresh object on each call from those providers. Child
 * components keep references to their parents and reach databases and repositories through their
 * SingletonCImpl. Worker factories and view models are published as maps keyed by class-name
 * strings, and the two view model key lists must stay in step.
 */
package com.fenrorio.itheory

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import appcontext.ContextProvider
import appdata.AppDataProvider
import checkout.CheckoutDataSource
import checkout.CheckoutLicenseSource
import app.checkout.UserDataSource
import checks.EntryChecks
import com.fenrorio.itheory.core.database.content.ContentDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase
import com.fenrorio.itheory.notifications.database.NotificationDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfigHelper
import app.content.query.ContentDao
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import app.flow2.AppInfoProvider
import app.flow2.BillingRepository
import app.flow2.LicenseLocalSource
import app.flow2.LocalRepository as LocalRepositoryImpl
import app.flow2.QuestionDao
import app.analytics.FirebaseEventLogger
import app.flow2.SessionManager
import dispatchers.DispatcherModule
import handlers.AdRepository
import mapper.ResourceMapper
import app.flow.mapper.ServiceProvider
import androidx.metrics.performance.JankStats
import time.TimeZoneMonitor
import maps.MapBuilder
import app.notification.NotificationManager2
import app.notification.data.NotificationRepository
import packed.PackedMap
import packed.PackedSet
import packed.SetBase
import preferences.PreferencesDataSource
import remote.ScoreNetworkDataSource
import remote.SyncApi
import repository.LocalRepository
import room.ProgressTracker
import room.UserDataRepository
import work.WorkerFactoryMap
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import androidx.datastore.core.DataStore

/**
 * Holds the component implementations as nested classes; the private constructor means the outer
 * class itself is never instantiated.
 */
public class DaggerTheoryApplication_HiltComponents_SingletonC private constructor() {

  /**
   * The root component; every method that needs an Android context reads it from
   * applicationContextModule through
   * ApplicationContextModule_ProvideContextFactory.provideContext.
   */
  class SingletonCImpl(
    @JvmField val applicationContextModule: ApplicationContextModule
  ) : TheoryApplication_HiltComponents.SingletonC() {
    /**
     * Kotlin runs property initializers top to bottom, so this self-reference must stay first:
     * every provider below passes singletonCImpl, which would still be null if it were declared
     * after them.
     */
    @JvmField val singletonCImpl: SingletonCImpl = this

    /**
     * Each provider carries a number that selects which binding it builds. The numbers are not in
     * declaration order, and 3, 11, 12, 13, 15 and 19 go to SingletonServiceProvider instead of
     * ProviderFactory, so across both kinds each of 0 to 25 is used exactly once; a new binding
     * needs an unused number.
     */
    @JvmField val provider1: Provider<*> = ProviderFactory.create(singletonCImpl, 1)

    @JvmField val provider0: Provider<*> = ProviderFactory.create(singletonCImpl, 0)

    @JvmField val provider2: Provider<*> = ProviderFactory.create(singletonCImpl, 2)

    @JvmField val localDatabaseProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 4)

    @JvmField val contentDatabaseProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 5)

    @JvmField val provider7: Provider<*> = ProviderFactory.create(singletonCImpl, 7)

    @JvmField val syncApiProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 6)

    @JvmField val scoreNetworkDataSourceProvider: Provider<*> =
        ProviderFactory.create(singletonCImpl, 8)

    @JvmField val prefsStoreProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 9)

    @JvmField val firebaseAnalyticsProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 10)

    /**
     * SingleCheck memoizes the first value without locking, so threads racing on the first get may
     * each build one, but later calls return the stored instance.
     */
    @JvmField val databaseSyncWorkerProvider: Provider<*> =
        SingleCheck.provider(SingletonServiceProvider(singletonCImpl, 3))

    @JvmField val platformAlarmWorkerProvider: Provider<*> =
        SingleCheck.provider(SingletonServiceProvider(singletonCImpl, 11))

    @JvmField val syncWorkerProvider: Provider<*> =
        SingleCheck.provider(SingletonServiceProvider(singletonCImpl, 12))

    @JvmField val notificationManagerProvider: Provider<*> =
        ProviderFactory.create(singletonCImpl, 14)

    @JvmField val trainingAlertWorkerProvider: Provider<*> =
        SingleCheck.provider(SingletonServiceProvider(singletonCImpl, 13))

    @JvmField val trophyWorkerProvider: Provider<*> =
        SingleCheck.provider(SingletonServiceProvider(singletonCImpl, 15))

    @JvmField val notificationDatabaseProvider: Provider<*> =
        ProviderFactory.create(singletonCImpl, 16)

    @JvmField val billingRepositoryProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 17)

    @JvmField val adRepositoryProvider: Provider<*> = ProviderFactory.create(singletonCImpl, 18)

    @JvmField val provider20: Provider<*> = ProviderFactory.create(singletonCImpl, 20)

    /**
     * DoubleCheck memoizes with locking, so one RemoteConfigHelper is shared by
     * getViewModelFactory, createAppInfoProvider and every other reader of this component.
     */
    @JvmField val remoteConfigHelperProvider: Provider<*> =
        DoubleCheck.provider(SingletonServiceProvider(singletonCImpl, 19))

    @JvmField val provider21: Provider<*> = ProviderFactory.create(singletonCImpl, 21)

    @JvmField val provider22: Provider<*> = ProviderFactory.create(singletonCImpl, 22)

    @JvmField val provider23: Provider<*> = ProviderFactory.create(singletonCImpl, 23)

    @JvmField val provider24: Provider<*> = ProviderFactory.create(singletonCImpl, 24)

    @JvmField val provider25: Provider<*> = ProviderFactory.create(singletonCImpl, 25)

    // The providers under the names their readers use (SingletonServiceProvider, SwitchingProvider,
    // WorkerFactory, Hilt_TheoryApplication), each the one whose number builds that binding.
    @Suppress("UNCHECKED_CAST")
    @JvmField val lazyDependencyProvider: Provider<Any> = provider0 as Provider<Any>

    /**
     * These aliases are casts of provider objects declared above, so they must stay below them; an
     * alias moved above its source would capture null. The casts are unchecked, so a wrong type
     * fails only when a value is used.
     */
    @JvmField val callFactoryProvider: Provider<okhttp3.Call.Factory> = provider1 as Provider<okhttp3.Call.Factory>

    /**
     * coroutineScopeProvider and applicationScopeProvider are both provider2, so they hand out
     * whatever provider2 builds.
     */
    @JvmField val coroutineScopeProvider: Provider<Any> = provider2 as Provider<Any>

    @JvmField val applicationScopeProvider: Provider<Any> = provider2 as Provider<Any>

    @JvmField val jsonProvider: Provider<Any> = provider7 as Provider<Any>

    @JvmField val dataStoreProvider: Provider<Any> = prefsStoreProvider as Provider<Any>

    @JvmField val zipFormatProvider: Provider<Any> = notificationManagerProvider as Provider<Any>

    @JvmField val remoteConfigProvider: Provider<Any> = provider20 as Provider<Any>

    @JvmField val updateManagerProvider: Provider<Any> = provider22 as Provider<Any>

    @JvmField val loaderOwnerProvider: Provider<Any> = provider23 as Provider<Any>

    @JvmField val searchDatabaseProvider: Provider<Any> = provider24 as Provider<Any>

    @JvmField val sourceHolderProvider: Provider<Any> = provider25 as Provider<Any>

    /**
     * Unchecked cast; a provider that builds something other than a TimeZoneMonitor fails with
     * ClassCastException at the caller, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val timeZoneMonitorProvider: Provider<TimeZoneMonitor> = provider21 as Provider<TimeZoneMonitor>

    /**
     * Companion functions take the component as a parameter, so they can be called statically with
     * any SingletonCImpl.
     */
    companion object {
      @JvmStatic
      fun appInfoProvider(singletonCImpl: SingletonCImpl): AppInfoProvider = createAppInfoProvider(singletonCImpl)

      // Builds a new AppInfoProvider on each call, with a fresh QuestionDao and UserDataRepository
      // but the single DoubleCheck-held RemoteConfigHelper.
      @JvmStatic
      fun createAppInfoProvider(singletonCImpl: SingletonCImpl): AppInfoProvider = AppInfoProvider(singletonCImpl.createQuestionDao(),
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.createUserDataRepository(),
          singletonCImpl.remoteConfigHelperProvider.get() as RemoteConfigHelper)
    }

    /**
     * Checks each of the five worker keys against its provider before packing them, then hands the
     * packed map to WorkerFactoryModule_ProvideFactoryFactory. Adding a worker means adding it to
     * both the checks and the array and raising the count passed to PackedMap.create.
     */
    override fun getWorkerFactoryMap(): WorkerFactoryMap {
        EntryChecks.checkEntryNotNull("com.fenrorio.itheory.sync.workers.DatabaseSyncWorker", databaseSyncWorkerProvider)
        EntryChecks.checkEntryNotNull("com.fenrorio.itheory.notifications.alarm.platform.PlatformAlarmWorker", platformAlarmWorkerProvider)
        EntryChecks.checkEntryNotNull("com.fenrorio.itheory.sync.workers.SyncWorker", syncWorkerProvider)
        EntryChecks.checkEntryNotNull("com.fenrorio.itheory.core.alert.TrainingAlertWorker", trainingAlertWorkerProvider)
        EntryChecks.checkEntryNotNull("com.fenrorio.itheory.sync.workers.TrophyWorker", trophyWorkerProvider)
        // Keys and providers alternate in the array.
        val workerFactories = PackedMap.create(5,
            arrayOf<Any>("com.fenrorio.itheory.sync.workers.DatabaseSyncWorker", databaseSyncWorkerProvider,
            "com.fenrorio.itheory.notifications.alarm.platform.PlatformAlarmWorker", platformAlarmWorkerProvider,
            "com.fenrorio.itheory.sync.workers.SyncWorker", syncWorkerProvider,
            "com.fenrorio.itheory.core.alert.TrainingAlertWorker", trainingAlertWorkerProvider,
            "com.fenrorio.itheory.sync.workers.TrophyWorker", trophyWorkerProvider), null)
        // The cast to a map of javax.inject providers is unchecked and relies on each worker
        // provider building a WorkerAssistedFactory. Dagger's checkNotNullFromProvides throws
        // NullPointerException if provideFactory returns null.
        return Preconditions.checkNotNullFromProvides(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>))
    }

    /**
     * Delegates to getWorkerFactoryMap, so each call builds a new packed map over the same
     * memoized worker providers.
     */
    override fun workerFactory(): WorkerFactoryMap = getWorkerFactoryMap()

    /**
     * A new ContextProvider on each call; only the application context is shared.
     */
    override fun getContextProvider(): ContextProvider = ContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    /**
     * Each AppDataProvider gets its own UserDataRepository and FirebaseEventLogger; the dispatcher
     * comes from DispatcherModule directly, not from a provider field.
     */
    override fun getAppDataProvider(): AppDataProvider = AppDataProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DispatcherModule.provideDispatcher(), createUserDataRepository(), createFirebaseEventLogger())

    /**
     * Reads adRepositoryProvider and casts; whether instances are shared depends on what
     * ProviderFactory builds for number 18.
     */
    override fun getAdRepository(): AdRepository = adRepositoryProvider.get() as AdRepository

    override fun getNotificationManager(): NotificationManager2 = notificationManagerProvider.get() as NotificationManager2

    /**
     * Builds a new NotificationRepository each call, asking notificationDatabaseProvider once for
     * each of its two DAOs; every step is wrapped so a null database result throws
     * NullPointerException instead of being passed on.
     */
    override fun getNotificationRepository(): NotificationRepository = Preconditions.checkNotNullFromProvides(NotificationRepository(Preconditions.checkNotNullFromProvides((notificationDatabaseProvider.get() as NotificationDatabase).notificationDao()), Preconditions.checkNotNullFromProvides((notificationDatabaseProvider.get() as NotificationDatabase).trainerDao())))

    /**
     * A new ResourceMapper on each call over the application context.
     */
    override fun getResourceMapper(): ResourceMapper = ResourceMapper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    @Suppress("UNCHECKED_CAST")
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        val flags = SetBase.FLAGS
        // Returns the shared empty set, so no value is supplied for this flag.
        return PackedSet.EMPTY as Set<Boolean>
    }

    /**
     * Builds a fresh UserDataRepository; callers do not share one through this accessor.
     */
    override fun getUserDataRepository(): UserDataRepository = createUserDataRepository()

    /**
     * All three parts are built fresh for this call, and the constructor takes them in the order
     * questionDao, licenseLocalSource, userDataRepository, not the order they are built in.
     */
    override fun getCheckoutDataSource(): CheckoutDataSource {
        val licenseLocalSource = createLicenseLocalSource()
        val userDataRepository = createUserDataRepository()
        val questionDao = createQuestionDao()
        return CheckoutDataSource(questionDao, licenseLocalSource, userDataRepository)
    }

    /**
     * Hands out the single DoubleCheck-held RemoteConfigHelper under this accessor's name.
     */
    override fun getViewModelFactory(): RemoteConfigHelper = remoteConfigHelperProvider.get() as RemoteConfigHelper

    /**
     * Pairs the provider-held BillingRepository with a LicenseLocalSource built for this call.
     */
    override fun getCheckoutLicenseSource(): CheckoutLicenseSource = CheckoutLicenseSource(billingRepositoryProvider.get() as BillingRepository,
        createLicenseLocalSource())

    /**
     * A new ServiceProvider each call, given the application context and 0.
     */
    override fun getServiceProvider(): ServiceProvider = ServiceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), 0)

    // The startup's early entry point (DynamicInitializer) and the receivers' entry points.
    override fun getAnalytics(): app.analytics.AnalyticsLogger = createFirebaseEventLogger()

    /**
     * A new SyncScheduler each call over the application context.
     */
    override fun getPreferences(): app.flow.mapper.SyncScheduler = app.flow.mapper.SyncScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    /**
     * Each scheduler gets a NotificationRepository built for it through getNotificationRepository.
     */
    override fun getWorkManager(): app.scheduler.NotificationScheduler = app.scheduler.NotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getNotificationRepository())

    /**
     * Delegates, so it returns the same object getAdRepository would.
     */
    override fun getBilling(): AdRepository = getAdRepository()

    override fun getSubscriptions(): NotificationManager2 = getNotificationManager()

    /**
     * Reads billingRepositoryProvider and casts, as getCheckoutLicenseSource does.
     */
    override fun getDatabase(): BillingRepository = billingRepositoryProvider.get() as BillingRepository

    /**
     * A ShortcutInstaller built from the same four kinds of parts as getAppDataProvider, each
     * fresh except the context.
     */
    override fun getRemoteConfig(): app.shortcuts.ShortcutInstaller = app.shortcuts.ShortcutInstaller(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        DispatcherModule.provideDispatcher(), createUserDataRepository(), createFirebaseEventLogger())

    override fun getNavigator(): ServiceProvider = getServiceProvider()

    /**
     * Wraps the provider-held BillingRepository and a fresh LicenseLocalSource in a
     * LicenseSyncContext, then builds the runner on it.
     */
    override fun getSync(): app.checkout.LicenseSyncRunner = app.checkout.LicenseSyncRunner(app.checkout.LicenseSyncContext(getDatabase(), licenseLocalSource()))

    /**
     * A new TrainingAlertScheduler each call over the application context.
     */
    override fun analytics(): app.alert.TrainingAlertScheduler = app.alert.TrainingAlertScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    override fun getNotificationDependenciesInitializer(): NotificationRepository = getNotificationRepository()

    /**
     * Reads the content database from contentDatabaseProvider on each call; a null DAO throws
     * NullPointerException.
     */
    fun contentDao(): ContentDao = Preconditions.checkNotNullFromProvides((contentDatabaseProvider.get() as ContentDatabase).contentDao())

    /**
     * QuestionDao is given both the DAO and the ContentDatabase it came from.
     */
    fun createQuestionDao(): QuestionDao = Preconditions.checkNotNullFromProvides(QuestionDao(contentDao(),
        contentDatabaseProvider.get() as ContentDatabase))

    /**
     * Each logger is new, while the FirebaseAnalytics it wraps comes from
     * firebaseAnalyticsProvider.
     */
    fun createFirebaseEventLogger(): FirebaseEventLogger = FirebaseEventLogger(firebaseAnalyticsProvider.get() as FirebaseAnalytics)

    /**
     * Builds its own LocalRepository through createLocalRepository, so each SessionManager gets a
     * separate one; localDatabaseProvider is asked once per DAO.
     */
    fun createSessionManager(): SessionManager {
        val questionStatsDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).questionStatsDao())
        val contentDao = contentDao()
        val localTestDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).localTestDao())
        val localRepository = createLocalRepository()
        return Preconditions.checkNotNullFromProvides(SessionManager(contentDao, questionStatsDao, localTestDao, localRepository))
    }

    /**
     * A new UserDataSource each call over a fresh UserDataRepository, with 3 passed as given.
     */
    fun createUserDataSource(): UserDataSource = UserDataSource(createUserDataRepository(), 3)

    /**
     * Wraps the subscription DAO of the local database; both the DAO and the result are
     * null-checked.
     */
    fun createLicenseLocalSource(): LicenseLocalSource = Preconditions.checkNotNullFromProvides(LicenseLocalSource(Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).subscriptionDao())))

    /**
     * Gathers six DAOs, both network sources, a fresh UserDataRepository and the database itself.
     * The constructor is positional and its order (stats, store, session, config, local, test)
     * differs from the order the DAOs are read, so a constructor change must be matched argument
     * by argument here.
     */
    fun createLocalRepository(): LocalRepository {
        val questionStatsDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).questionStatsDao())
        val configDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).configDao())
        val questionStoreDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).questionStoreDao())
        val sessionDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).sessionDao())
        val localDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).localDao())
        val localTestDao = Preconditions.checkNotNullFromProvides((localDatabaseProvider.get() as LocalDatabase).localTestDao())
        val syncApi = syncApiProvider.get() as SyncApi
        val scoreNetworkDataSource = scoreNetworkDataSourceProvider.get() as ScoreNetworkDataSource
        val userDataRepository = createUserDataRepository()
        val localDatabase = localDatabaseProvider.get() as LocalDatabase
        return Preconditions.checkNotNullFromProvides(LocalRepositoryImpl(localDatabase, questionStatsDao,
            questionStoreDao, sessionDao, configDao, localDao, localTestDao, syncApi,
            scoreNetworkDataSource, userDataRepository))
    }

    /**
     * Each UserDataRepository gets its own PreferencesDataSource and logger, but the DataStore
     * comes from prefsStoreProvider; the cast to DataStore<Settings2> is unchecked because of
     * generic erasure.
     */
    fun createUserDataRepository(): UserDataRepository = UserDataRepository(PreferencesDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        prefsStoreProvider.get() as DataStore<app.settings2.Settings2>), createFirebaseEventLogger())

    // The builders above under the names that SwitchingProvider, WorkerFactory and
    // SingletonServiceProvider call.
    fun firebaseEventLogger(): FirebaseEventLogger = createFirebaseEventLogger()

    /**
     * These aliases delegate to the create* builders, so each call yields a new instance, not a
     * shared one.
     */
    fun userDataRepository(): UserDataRepository = createUserDataRepository()

    fun contentRepository(): QuestionDao = createQuestionDao()

    fun sessionManager(): SessionManager = createSessionManager()

    fun localRepository(): LocalRepository = createLocalRepository()

    fun licenseLocalSource(): LicenseLocalSource = createLicenseLocalSource()

    fun userDataSource(): UserDataSource = createUserDataSource()

    // The getters under the names the worker factory calls.
    fun sessionDataSource(): SessionManager = createSessionManager()

    /**
     * Like the aliases above, each of these builds a fresh object; alarmStore and zipSettings both
     * return a new NotificationRepository.
     */
    fun flowUseCase(): UserDataSource = createUserDataSource()

    fun notifier(): FirebaseEventLogger = createFirebaseEventLogger()

    fun alarmStore(): NotificationRepository = getNotificationRepository()

    fun zipSettings(): NotificationRepository = getNotificationRepository()

    fun analyticsHelper(): FirebaseEventLogger = createFirebaseEventLogger()

    fun userDataStore(): UserDataRepository = createUserDataRepository()

    /**
     * Reads the search database from provider24 through searchDatabaseProvider and passes it to
     * SearchDatabaseProvider.provideSearchDao.
     */
    fun searchDao() = app.di2.SearchDatabaseProvider.provideSearchDao(
        searchDatabaseProvider.get() as com.fenrorio.itheory.core.database.search.SearchDatabase)

    /**
     * Each call creates a new builder bound to this singleton, so retained components never share
     * a builder.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilderImpl(singletonCImpl)

    /**
     * A new service builder per call, bound to this singleton.
     */
    public override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceComponentBuilderImpl(singletonCImpl)
  }

  /**
   * The activity-retained component; it keeps its singleton parent so activity components built
   * from it can reach singleton bindings.
   */
  internal class ActivityRetainedCImpl(
    @JvmField val singletonCImpl: SingletonCImpl
  ) : TheoryApplication_HiltComponents.ActivityRetainedC() {
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * DoubleCheck means one ActivityRetainedLifecycle per retained component, however often it is
     * requested.
     */
    @JvmField val activityRetainedLifecycleProvider: Provider<*> =
        DoubleCheck.provider(ActivityRetainedLifecycleProvider())

    /**
     * The builder carries both parents, so activity components see singleton and retained
     * bindings.
     */
    public override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = activityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle
  }

  /**
   * The view model component; activityRetainedCImpl is only a constructor parameter and is not
   * kept, while savedStateHandle is stored for the view model providers to read.
   */
  internal class ViewModelCImpl(
    @JvmField val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val savedStateHandle: SavedStateHandle
  ) : TheoryApplication_HiltComponents.ViewModelC() {
    /**
     * Provider n builds view model number n; the numbers 0 to 21 line up with the keys in
     * getHiltViewModelMap, so renumbering one side needs the same change on the other.
     */
    @JvmField val viewModelProvider0: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 0)

    @JvmField val viewModelProvider1: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 1)

    @JvmField val viewModelProvider2: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 2)

    @JvmField val viewModelProvider3: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 3)

    @JvmField val viewModelProvider4: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 4)

    @JvmField val viewModelProvider5: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 5)

    @JvmField val viewModelProvider6: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 6)

    @JvmField val viewModelProvider7: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 7)

    @JvmField val viewModelProvider8: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 8)

    @JvmField val viewModelProvider9: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 9)

    @JvmField val viewModelProvider10: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 10)

    @JvmField val viewModelProvider11: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 11)

    @JvmField val viewModelProvider12: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 12)

    @JvmField val viewModelProvider13: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 13)

    @JvmField val viewModelProvider14: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 14)

    @JvmField val viewModelProvider15: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 15)

    @JvmField val viewModelProvider16: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 16)

    @JvmField val viewModelProvider17: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 17)

    @JvmField val viewModelProvider18: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 18)

    @JvmField val viewModelProvider19: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 19)

    @JvmField val viewModelProvider20: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 20)

    @JvmField val viewModelProvider21: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider(singletonCImpl, this, 21)

    /**
     * Creates the tracker with its no-argument constructor and then sets four properties, so the
     * tracker is only complete once this method returns. Every dependency is built fresh for this
     * tracker.
     */
    fun createProgressTracker(): ProgressTracker {
      val contentRepository =
          singletonCImpl.createQuestionDao()
      val fusedRepository =
          singletonCImpl.createSessionManager()
      val userDataSource = singletonCImpl.createUserDataSource()
      val analyticsHelper = singletonCImpl.createFirebaseEventLogger()
      val progressTracker = ProgressTracker()
      progressTracker.contentRepository = contentRepository
      progressTracker.fusedRepository = fusedRepository
      progressTracker.userDataSource = userDataSource
      progressTracker.analyticsHelper = analyticsHelper
      return progressTracker
    }

    fun progressTracker(): ProgressTracker = createProgressTracker()

    /**
     * Returns the shared empty map, so no view model here is built through an assisted factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = PackedMap.EMPTY as Map<Class<*>, Any>

    /**
     * Maps each view model class-name string to its provider, provider n under the nth key;
     * LazyClassKeyMap lets callers look entries up by Class while the keys stay strings.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // The expected size 22 must match the number of put calls below and the count in
      // getViewModelKeys.
      EntryChecks.checkNonNegative(22, "expectedSize")
      val builder = MapBuilder<String, javax.inject.Provider<ViewModel>>(22)
      builder.put("app.dialog.FeedViewModel", viewModelProvider0)
      builder.put("app.dialog.ReaderViewModel", viewModelProvider1)
      builder.put("billing.ui.BillingViewModel", viewModelProvider2)
      builder.put("app.category.CategoryViewModel", viewModelProvider3)
      builder.put("app.dialog.TopicViewModel", viewModelProvider4)
      builder.put("welcome.WelcomeViewModel", viewModelProvider5)
      builder.put("notification.NotificationHelper", viewModelProvider6)
      builder.put("app.learn.ui2.ExamViewModel", viewModelProvider7)
      builder.put("com.fenrorio.itheory.TheoryViewModel", viewModelProvider8)
      builder.put("screens.AboutViewModel", viewModelProvider9)
      builder.put("app.onboarding.ui.OnboardingViewModel", viewModelProvider10)
      builder.put("app.lesson.TestViewModel", viewModelProvider11)
      builder.put("app.dialog.LibraryViewModel", viewModelProvider12)
      builder.put("result.ResultViewModel", viewModelProvider13)
      builder.put("app.search2.SearchViewModel", viewModelProvider14)
      builder.put("app.dialog.DashboardViewModel", viewModelProvider15)
      builder.put("app.dialog.RatingViewModel", viewModelProvider16)
      builder.put("app.license.SettingsViewModel", viewModelProvider17)
      builder.put("achievements.ui.StatisticViewModel", viewModelProvider18)
      builder.put("app.teacher.ui.TeacherViewModel", viewModelProvider19)
      builder.put("app.test.progress.TestProgressViewModel", viewModelProvider20)
      builder.put("app.voucher.NotesViewModel", viewModelProvider21)
      return LazyClassKeyMap.of(builder.build())
    }
  }

  /**
   * Has no bindings of its own.
   */
  internal class ViewWithFragmentCImpl : TheoryApplication_HiltComponents.ViewWithFragmentC()

  /**
   * The singleton and retained parents are accepted but not stored; only the activity component is
   * kept.
   */
  internal class FragmentCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activityCImpl: ActivityCImpl
  ) : TheoryApplication_HiltComponents.FragmentC() {
    /**
     * Delegates to the activity, so fragments use the same view model key set as their host
     * activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * The builder is made with no parent components.
     */
    public override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentComponentBuilderImpl()
  }

  /**
   * The activity component; it keeps both parents and the Activity it belongs to.
   */
  internal class ActivityCImpl(
    @JvmField val singletonCImpl: SingletonCImpl,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activity: Activity
  ) : TheoryApplication_HiltComponents.ActivityC() {
    /**
     * Self-reference passed to fragment and view builders so they can reach this component.
     */
    @JvmField val activityCImpl: ActivityCImpl = this

    /**
     * Built from this instance during construction, so the provider is bound to this activity
     * component.
     */
    @JvmField val activityCProvider: ActivityCProvider = ActivityCProvider(this)

    // The parts of this component under the names MainActivityMembersInjector reads.
    @JvmField val singletonComponent: SingletonCImpl = singletonCImpl

    /**
     * Unchecked cast of the same provider object; a mismatch shows only when a reader uses the
     * JankStats value.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val statsProvider: Provider<JankStats> = activityCProvider as Provider<JankStats>

    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Builds a new factory factory on each call, pairing the 22 view model keys with a new view
     * model component builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl))

    /**
     * A new builder per call, so each view model component gets its own.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl)

    /**
     * Lists the same 22 keys as ViewModelCImpl.getHiltViewModelMap, each marked true; a view model
     * added to one map and not the other leaves the two out of step.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      EntryChecks.checkNonNegative(22, "expectedSize")
      val builder = MapBuilder<String, Boolean>(22)
      val present = true
      builder.put("app.dialog.FeedViewModel", present)
      builder.put("app.dialog.ReaderViewModel", present)
      builder.put("billing.ui.BillingViewModel", present)
      builder.put("app.category.CategoryViewModel", present)
      builder.put("app.dialog.TopicViewModel", present)
      builder.put("welcome.WelcomeViewModel", present)
      builder.put("notification.NotificationHelper", present)
      builder.put("app.learn.ui2.ExamViewModel", present)
      builder.put("com.fenrorio.itheory.TheoryViewModel", present)
      builder.put("screens.AboutViewModel", present)
      builder.put("app.onboarding.ui.OnboardingViewModel", present)
      builder.put("app.lesson.TestViewModel", present)
      builder.put("app.dialog.LibraryViewModel", present)
      builder.put("result.ResultViewModel", present)
      builder.put("app.search2.SearchViewModel", present)
      builder.put("app.dialog.DashboardViewModel", present)
      builder.put("app.dialog.RatingViewModel", present)
      builder.put("app.license.SettingsViewModel", present)
      builder.put("achievements.ui.StatisticViewModel", present)
      builder.put("app.teacher.ui.TeacherViewModel", present)
      builder.put("app.test.progress.TestProgressViewModel", present)
      builder.put("app.voucher.NotesViewModel", present)
      return LazyClassKeyMap.of(builder.build())
    }

    /**
     * Each view builder gets all three components as parents.
     */
    public override fun viewComponentBuilder(): ViewComponentBuilder =
        ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }

  /**
   * Has no bindings of its own.
   */
  internal class ViewCImpl : TheoryApplication_HiltComponents.ViewC()

  /**
   * Has no bindings of its own.
   */
  internal class ServiceCImpl : TheoryApplication_HiltComponents.ServiceC()
}

/**
 * The component classes as Hilt nests them in one outer class. The
 * TheoryApplication_HiltComponents$* files hold the same classes split out under these binary
 * names, so they stay out of the build; their module lists are for Hilt's processor, which does
 * not run here. The singleton component's accessors are the ones of its entry points.
 */
class TheoryApplication_HiltComponents private constructor() {
  /**
   * The singleton base joins all the app's and Hilt's singleton entry points, so SingletonCImpl
   * has to override every accessor they declare, not only the abstract ones listed here.
   */
  abstract class SingletonC : TheoryApplicationSingletonEntryPoint, worker.WorkerDelegateEntryPoint,
      app.sync.DelegatingWorkerEntryPoint, app.di.AppEntryPoint, app.di3.SingletonEntryPoint,
      entrypoints.NotificationEntryPoint,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Each abstract accessor here is overridden in SingletonCImpl, which decides whether the
     * result is shared or built per call.
     */
    abstract fun getWorkerFactoryMap(): WorkerFactoryMap

    abstract fun getContextProvider(): ContextProvider

    abstract fun getAppDataProvider(): AppDataProvider

    abstract fun getAdRepository(): AdRepository

    abstract fun getNotificationManager(): NotificationManager2

    abstract fun getNotificationRepository(): NotificationRepository

    abstract fun getResourceMapper(): ResourceMapper

    abstract fun getUserDataRepository(): UserDataRepository

    abstract fun getCheckoutDataSource(): CheckoutDataSource

    abstract fun getViewModelFactory(): RemoteConfigHelper

    abstract fun getCheckoutLicenseSource(): CheckoutLicenseSource

    abstract fun getServiceProvider(): ServiceProvider
  }

  /**
   * Entry points through which Hilt's managers reach the activity builder and the retained
   * lifecycle.
   */
  abstract class ActivityRetainedC : dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.internal.GeneratedComponent

  /**
   * Lets Hilt's view model factory read the view model maps from ViewModelCImpl.
   */
  abstract class ViewModelC : dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.internal.GeneratedComponent

  /**
   * Combines MainActivityEntryPoint with Hilt's activity, view model, fragment and view builder
   * entry points.
   */
  abstract class ActivityC : MainActivityEntryPoint, dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent

  /**
   * Lets fragments reach the view model factory and the view-with-fragment builder.
   */
  abstract class FragmentC : dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent

  /**
   * A bare view component with no extra entry points.
   */
  abstract class ViewC : dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent

  abstract class ViewWithFragmentC : dagger.hilt.android.components.ViewWithFragmentComponent,
      dagger.hilt.internal.GeneratedComponent

  /**
   * A bare service component with no extra entry points.
   */
  abstract class ServiceC : dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent
}

// The view models' provider under the name ViewModelCImpl gives it.
internal typealias ViewModelSwitchingProvider<T> = SwitchingProvider<T>

// The service component's builder; the view builders below hand on to its view roles.
typealias ServiceComponentBuilderImpl = MultiComponentBuilderImpl

/** Hilt's view component builder: MultiComponentBuilderImpl's view role. */
internal class ViewComponentBuilderImpl(private val builder: MultiComponentBuilderImpl) :
    dagger.hilt.android.internal.builders.ViewComponentBuilder {
  /**
   * Creates a MultiComponentBuilderImpl from the three parents, so each ViewComponentBuilderImpl
   * built this way owns a separate builder.
   */
  constructor(
    singletonCImpl: DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl,
    activityRetainedCImpl: DaggerTheoryApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
    activityCImpl: DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl,
  ) :
      this(MultiComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl))

  /**
   * Hands the view to the builder and returns this, so calls can be chained before build.
   */
  override fun view(view: android.view.View) = apply { builder.view(view) }

  /**
   * Delegates to buildView on the same builder, which reads whatever view() handed it.
   */
  override fun build(): dagger.hilt.android.components.ViewComponent = builder.buildView()
}

/** Hilt's view-with-fragment component builder: MultiComponentBuilderImpl's view-with-fragment role. */
internal class ViewWithFragmentComponentBuilderImpl(private val builder: MultiComponentBuilderImpl = MultiComponentBuilderImpl()) :
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
  /**
   * Stores the view through the builder's view-with-fragment role and returns this for chaining.
   */
  override fun view(view: android.view.View) = apply { builder.viewWithFragment(view) }

  /**
   * Delegates to buildViewWithFragment on the builder that view() filled.
   */
  override fun build(): dagger.hilt.android.components.ViewWithFragmentComponent = builder.buildViewWithFragment()
}

// The activity component's provider of the window-bound frame tracking.
internal typealias ActivityCProvider = ActivityWindowProvider
