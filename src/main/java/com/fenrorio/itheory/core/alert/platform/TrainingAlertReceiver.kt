/*
 * Reacts to every delivered broadcast the same way, whatever the intent holds: it fetches
 * SingletonEntryPoint through Hilt from the application context and calls
 * analytics().scheduleAll().
 */
package com.fenrorio.itheory.core.alert.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoints
import app.di3.SingletonEntryPoint

class TrainingAlertReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val entryPoint = EntryPoints.get(context.applicationContext, SingletonEntryPoint::class.java)
        val analytics = entryPoint.analytics()
        analytics.scheduleAll()
    }
}
