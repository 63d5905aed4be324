package app.util

import android.content.Context
import android.os.Build

/** Whether this app runs as an instant app (always false before API 26). */
fun isInstantApp(context: Context): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.packageManager.isInstantApp
