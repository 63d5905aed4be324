package app.tasks

/** Play services Tasks' success listener. */
typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>

/** Play services Tasks' failure listener. */
typealias FailureListener = com.google.android.gms.tasks.OnFailureListener

/** Play services Tasks' cancel listener. */
typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener
