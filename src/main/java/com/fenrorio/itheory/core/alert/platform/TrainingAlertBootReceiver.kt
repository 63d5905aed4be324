/*
 * On any broadcast it receives, looks up the app-wide Hilt entry point from the application
 * context and calls scheduleAll on its analytics object; the intent is never read.
 */
package com.fenrorio.itheory.core.alert.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoints
import app.di3.SingletonEntryPoint

class TrainingAlertBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val entryPoint = EntryPoints.get(context.applicationContext, SingletonEntryPoint::class.java)
        val analytics = entryPoint.analytics()
        analytics.scheduleAll()
    }
}
