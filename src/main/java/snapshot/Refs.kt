package snapshot

// Compose snapshot states under the names some compiled code uses.
typealias ValueRef = androidx.compose.runtime.State<*>
typealias SnapshotStateRef = androidx.compose.runtime.MutableState<Any?>
