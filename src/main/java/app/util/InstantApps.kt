package app.util

import android.content.Context

/** Whether this app runs as an instant app. */
fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
