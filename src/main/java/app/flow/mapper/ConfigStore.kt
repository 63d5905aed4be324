/*
 * Holds an Android Context and offers helpers built on it: package lookups through PackageManager,
 * opening a store listing with a web fallback, telling whether the binder caller is an instant
 * app, and cancelling work under the unique name "TrophyWorkName". The constructor and its variant
 * decide which context is kept. The override a hands a task, together with this store and the
 * pool, to a pool that runs at most one thread.
 */
package app.flow.mapper

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.work.WorkInfo
import androidx.work.WorkManager
import logging.AppLog
import app.util.isInstantApp
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ConfigStore : y2.h_2 {
    @JvmField
    val context: Context

    constructor(context: Context, firstOption: Boolean, secondOption: Boolean) {
        this.context = context
    }

    /**
     * Variant 6 keeps the application context, which is not tied to an activity's lifetime; every
     * other variant keeps the context as given.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            2, 3, 4 -> this.context = context
            6 -> this.context = context.applicationContext
            else -> {
                this.context = context
                // The trophy work status stream is built here but not kept
                WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWorkFlow("TrophyWorkName")
                    .map { workInfos -> workInfos.any { it.state == WorkInfo.State.RUNNING } }
                    .conflate()
            }
        }
    }

    /**
     * The parameter order here is flags first, the reverse of PackageManager's;
     * NameNotFoundException is thrown when the package is not found.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfoFor(flags: Int, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfoFor(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Tries the market scheme first; if starting it throws, for example when no app handles it,
     * the error is logged and the https page is tried, and a second failure is only logged.
     */
    fun openPlayStore(packageName: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // NEW_TASK is needed because the kept context may not be an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent, null)
        } catch (exc: Exception) {
            AppLog.e(exc)
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent, null)
            } catch (exc: Exception) {
                AppLog.e(exc)
            }
        }
    }

    fun isCallerInstantApp(): Boolean {
        val uid = Binder.getCallingUid()
        // Outside an incoming binder call the calling uid is this process's own, so the app itself
        // is checked.
        if (uid == Process.myUid()) {
            return isInstantApp(context)
        } else if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            val packageName = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (packageName != null) {
                return context.packageManager.isInstantApp(packageName)
            }
        }
        return false
    }

    // Trophies
    suspend fun cancelTrophyWork() {
        val workManager = WorkManager.getInstance(context)
        val flow1 = workManager.getWorkInfosForUniqueWorkFlow("TrophyWorkName")
        val flow2 = flow1.map { workInfos -> workInfos.map { work -> work.id } }
        // first() takes only the current snapshot, so work enqueued afterwards is not cancelled.
        val map = flow2.map { ids -> ids.toMutableList() }.first()
        for (it in map)
            workManager.cancelWorkById(it)
    }

    override fun a(mapper: Wa.a_2) {

        val variable = "EmojiCompatInitializer"

        // These threads will terminate if no work is
        // available after a few seconds, save some memory...
        val workerSignature = y2.a_2(variable)
        val queue = LinkedBlockingDeque<Runnable>()
        // With no core threads and an unbounded queue, the pool runs at most one thread, so tasks
        // run one at a time, and that thread exits after 15 idle seconds.
        val workerPool = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, workerSignature)
        workerPool.allowCoreThreadTimeOut(true)

        workerPool.execute(
            F4.f_2(this, 6, mapper, workerPool)
        )
    }
}
