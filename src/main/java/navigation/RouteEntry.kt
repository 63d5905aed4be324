package navigation

import androidx.lifecycle.Lifecycle

/** A back-stack entry: its lifecycle. */
class RouteEntry(@JvmField val lifecycle: Lifecycle)
