package app.executors

/** Runs tasks. */
typealias TaskExecutor = java.util.concurrent.Executor
