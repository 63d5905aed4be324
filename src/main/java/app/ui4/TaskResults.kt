package app.ui4

import com.google.android.gms.tasks.Task

/** A finished task's error, or null when it succeeded or was cancelled. */
internal fun Task<*>.getError(): Exception? = exception

internal val Task<*>.canceled: Boolean get() = isCanceled
