package L0

/** androidx.compose.runtime.MutableState of any value type, as the activity's state collectors take it. */
typealias m0_2 = androidx.compose.runtime.MutableState<*>
