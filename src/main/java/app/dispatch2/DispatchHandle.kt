package app.dispatch2

import java.util.concurrent.Executor

/** The executor a scheduler's work is dispatched on. */
class DispatchHandle(private val executor: Executor) : Executor by executor
