package activityresult

/** An activity's result: its code and data. */
typealias ActivityOutcome = androidx.activity.result.ActivityResult
