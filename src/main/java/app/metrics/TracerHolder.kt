package app.metrics

/** JankStats' holder of a view hierarchy's performance metrics state. */
typealias TracerHolder = androidx.metrics.performance.PerformanceMetricsState.Holder
