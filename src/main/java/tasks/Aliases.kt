package tasks

/** com.google.android.gms.tasks.Task. */
typealias Task = com.google.android.gms.tasks.Task<Any?>
