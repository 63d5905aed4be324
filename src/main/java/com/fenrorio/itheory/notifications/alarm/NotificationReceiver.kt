/*
 * Handles an alarm broadcast by validating the notification id from the intent. It then runs a
 * NotificationShowJob on GlobalScope while the broadcast is kept alive through goAsync.
 * Dependencies come from a Hilt entry point that is fetched from the application context on each
 * onReceive.
 */
package com.fenrorio.itheory.notifications.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.NotificationShowJob
import app.notifications.NotificationShower
import dagger.hilt.EntryPoints
import entrypoints.NotificationEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLog
import kotlin.coroutines.EmptyCoroutineContext

class NotificationReceiver : BroadcastReceiver() {

    private lateinit var entryPoint: NotificationEntryPoint

    /**
     * The lazy block reads entryPoint only on first access. Reading notificationRepository before
     * onReceive has assigned it throws, because entryPoint is lateinit.
     */
    private val lazyDeps = lazy {
        entryPoint.getNotificationDependenciesInitializer()
    }
    val notificationRepository get() = lazyDeps.value

    override fun onReceive(context: Context, intent: Intent) {

        entryPoint = EntryPoints.get(
            context.applicationContext, NotificationEntryPoint::class.java)

        // A default of -1 makes a missing extra fall into the rejection below, together with any
        // negative id.
        val id = intent.getLongExtra("notification_id", -1)
        if (id < 0) {
            AppLog.warn("Notification id <0 error")
            return
        }

        val coroutineContext = EmptyCoroutineContext
        // Tell the BroadcastReceiver that we are asynchronous
        val pendingResult = goAsync()
        GlobalScope.launch(context = coroutineContext) {
            NotificationShowJob(NotificationShower(this@NotificationReceiver, id, context), pendingResult).run()
        }
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
