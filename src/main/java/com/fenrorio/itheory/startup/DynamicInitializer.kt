/*
 * App Startup initializer that runs after StaticInitializer, sets up WorkManager with
 * warning-level logging, and then starts the app's startup work: a unique database-sync job, the
 * reminder schedule, the sync manager, notification topics, shortcuts, a purchase check, billing
 * and an ad preload. Services come from a Hilt early entry point through lazy fields, so create
 * must assign entryPoint before any of those fields' values is read. Calls that take time are
 * launched on a background scope using the IO dispatcher and a SupervisorJob, so one failing task
 * does not cancel the others; the remaining calls run synchronously on the thread that calls
 * create.
 */
package com.fenrorio.itheory.startup

import app.shortcuts.ShortcutInstaller as FeatureFlagManager
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.flow2.BillingRepository as BillingManager
import com.fenrorio.itheory.sync.workers.DatabaseSyncWorker
import com.fenrorio.itheory.sync.workers.DelegatingWorker
import app.config.SettingsProxy
import dagger.hilt.android.EarlyEntryPoints
import delegation.toDelegatingWorkerData
import app.di.AppEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger as AnalyticsHelper
import app.checkout.LicenseSyncRunner as SyncManager
import app.flow.mapper.SyncScheduler as SettingsRepository
import app.notification.NotificationManager2 as NotificationManager
import app.di.startupCoroutine
import app.scheduler.NotificationScheduler as StudyReminderInitializer
import handlers.AdRepository as AdManager
import purchases.PurchaseCheck

class DynamicInitializer : Initializer<Unit> {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Reading any lazy value before create assigns this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entryPoint: AppEntryPoint

    // Thread-safe lazy services, created on first access.
    private val databaseSyncLazy: Lazy<SyncManager> = lazy { entryPoint.getSync() }
    private val notificationSyncLazy: Lazy<NotificationManager> = lazy { entryPoint.getSubscriptions() }
    /**
     * Exposes the Lazy itself rather than its value, so reading this property does not create the
     * service.
     */
    val notificationManager: Lazy<NotificationManager> get() = notificationSyncLazy
    private val reminderLazy: Lazy<StudyReminderInitializer> = lazy { entryPoint.getWorkManager() }
    private val analyticsLazy: Lazy<AnalyticsHelper> = lazy { entryPoint.getAnalytics() }
    private val settingsLazy: Lazy<SettingsRepository> = lazy { entryPoint.getPreferences() }
    private val billingLazy: Lazy<BillingManager> = lazy { entryPoint.getDatabase() }
    private val adsLazy: Lazy<AdManager> = lazy { entryPoint.getBilling() }
    private val featureFlagsLazy: Lazy<FeatureFlagManager> = lazy { entryPoint.getRemoteConfig() }

    override fun create(context: Context) {
        entryPoint = EarlyEntryPoints.get(context, AppEntryPoint::class.java)
        val workConfiguration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.WARN)
            .build()
        // initialize throws IllegalStateException if WorkManager is already initialized in the
        // process, so this must run only once.
        WorkManager.initialize(context, workConfiguration)

        val workManager = WorkManager.getInstance(entryPoint.getNavigator().contextName)

        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(
                DatabaseSyncWorker::class.toDelegatingWorkerData(),
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build(),
            )
            .build()
        workManager.enqueueUniqueWork(
            "DatabaseSyncWorkName",
            ExistingWorkPolicy.KEEP,
            request,
        )
        // Scheduling runs concurrently with the rest of create, so it has no guaranteed order
        // relative to the calls below.
        scope.launch { reminderLazy.value.schedule() }
        with(analyticsLazy) { value.initialize() }

        // Accessing .value triggers instantiation (or retrieval) and executes the call.
        val syncManager = databaseSyncLazy.value
        // The sync manager is constructed on the calling thread, and only sync() moves to the
        // background.
        scope.launch { syncManager.sync() }

        with(notificationSyncLazy) {
            // Reading value here creates the service whether or not any topics are configured.
            val notificationManager = value
            // Notification sync only runs when there is something configured to sync.
            if (SettingsProxy.config.notificationTopics().isNotEmpty()) {
                // Passes the initializer itself, not the coroutine scope that is the receiver
                // inside launch.
                scope.launch { startupCoroutine(this@DynamicInitializer) }
            }
        }

        with(featureFlagsLazy) { value.updateShortcuts() }

        with(settingsLazy){
            // The purchase check uses the service's context before enqueueSync is called on the
            // same instance.
            PurchaseCheck.check(value.context)
            value.enqueueSync()
        }

        // The billing client is only created when billing is enabled.
        if (SettingsProxy.config.isBillingEnabled()) {
            // Reading value is enough to construct the service; nothing else is called on it here.
            billingLazy.value
        }

        // Runs whatever the configuration, synchronously on the calling thread.
        adsLazy.value.preLoadAd()
    }

    // StaticInitializer runs before this initializer.
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(StaticInitializer::class.java)
    }
}
