package tasks

/** The changes of a pointer input event, by pointer id, with the event they came from. */
class TimelineResult(@JvmField val changes: Any?, @JvmField val event: Any?)

/** com.google.android.gms.tasks.OnCompleteListener. */
typealias OnCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>

/** A finished com.google.android.gms.tasks.Task. */
typealias CompletedTask = com.google.android.gms.tasks.Task<Any?>
