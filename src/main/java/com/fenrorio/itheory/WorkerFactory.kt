/*
 * Turns a worker request into a fully wired worker. The index fixed at construction picks one of
 * four worker types, and each call to a builds that worker's collaborators afresh from the
 * singleton component, which it reaches through the stored provider. Index 0 builds
 * DatabaseSyncWorker, 1 SyncWorker, 2 TrainingAlertWorker, and any other index TrophyWorker.
 */
package com.fenrorio.itheory

import alert.TrainingAlertManager
import android.content.Context
import androidx.work.WorkerParameters
import com.fenrorio.itheory.core.alert.TrainingAlertWorker
import com.fenrorio.itheory.core.database.local.LocalDatabase
import com.fenrorio.itheory.sync.workers.DatabaseSyncWorker
import com.fenrorio.itheory.sync.workers.SyncWorker
import com.fenrorio.itheory.sync.workers.TrophyWorker
import convert.Converter
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import app.flow2.QuestionSyncRepository
import di.DispatcherModule
import domain.FlowUseCase
import domain.SessionRepository
import domain.TrophyUpdater
import app.notification.NotificationManager2
import prefs.PreferencesStore
import sync.LocalDataSync
import task.TaskWrapper
import androidx.work.ListenableWorker
import androidx.datastore.core.DataStore

/**
 * Holds the provider, not the component, and reads provider.component again on every call.
 */
class WorkerFactory(
    val provider: SingletonServiceProvider,
    val workerIndex: Int,
) : G2.c_2 {

    /**
     * The context and parameters given here go only to the worker itself; helpers that need a
     * context get the application context from the component.
     */
    override fun a(context: Context, parameters: WorkerParameters): ListenableWorker {
        return when (workerIndex) {
            0 -> {
                val component = provider.component
                // localRepository() is called here and again on the next line, so the session
                // repository and the question sync repository each receive their own call's
                // result.
                val sessionRepository = SessionRepository(component.sessionDataSource(), component.localRepository())
                val localRepository = component.localRepository()
                val contentRepository = component.contentRepository()
                val questionSyncRepository =
                    Preconditions.checkNotNullFromProvides(QuestionSyncRepository(contentRepository, localRepository))
                val converter = Converter(19)
                val database = component.localDatabaseProvider.get() as LocalDatabase
                val localDao = Preconditions.checkNotNullFromProvides(database.localDao())
                val dispatcher = DispatcherModule.ioDispatcher()
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                // LocalDataSync works on the DAO of the component's LocalDatabase, and the cast
                // above requires localDatabaseProvider to return that type.
                val localDataSync = LocalDataSync(converter, localDao, dispatcher, appContext)
                val syncTask = TaskWrapper(localDataSync, 25)
                // The sync task and the worker each get the result of a separate ioDispatcher()
                // call.
                DatabaseSyncWorker(
                    context,
                    parameters,
                    sessionRepository,
                    questionSyncRepository,
                    syncTask,
                    DispatcherModule.ioDispatcher(),
                )
            }

            1 -> {
                val ioDispatcher = DispatcherModule.ioDispatcher()
                val component = provider.component
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                // The cast accepts a DataStore of any element type, so the element type is not
                // checked here.
                val dataStore = component.dataStoreProvider.get() as DataStore<*>
                val preferencesStore = PreferencesStore(appContext, dataStore)
                SyncWorker(
                    context,
                    parameters,
                    ioDispatcher,
                    preferencesStore,
                    component.localRepository(),
                    component.notifier(),
                )
            }

            2 -> {
                val component = provider.component
                val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    component.applicationContextModule
                )
                val flowUseCase = component.flowUseCase()
                // The alert manager gets two use cases: the component's own flowUseCase() and a
                // FlowUseCase built here over userDataRepository().
                val userDataUseCase = FlowUseCase(component.userDataRepository(), 4)
                // The cast requires zipFormatProvider to yield a NotificationManager2, the type
                // that binding 14 of SingletonServiceProvider builds.
                val zipFormat = component.zipFormatProvider.get() as NotificationManager2
                val localRepository = component.localRepository()
                val alertManager =
                    TrainingAlertManager(appContext, flowUseCase, userDataUseCase, zipFormat, localRepository)
                TrainingAlertWorker(context, parameters, alertManager, DispatcherModule.ioDispatcher())
            }

            else -> {
                val component = provider.component
                // Reached for index 3, which binding 15 uses, and also for any other index,
                // because no index is checked here.
                val trophyUpdater = TrophyUpdater(
                    component.localRepository(),
                    component.flowUseCase(),
                    component.notifier(),
                )
                TrophyWorker(context, parameters, trophyUpdater, DispatcherModule.ioDispatcher())
            }
        }
    }
}
