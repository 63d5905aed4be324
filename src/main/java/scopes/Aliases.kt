package scopes

/** kotlinx.coroutines.CoroutineScope. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
