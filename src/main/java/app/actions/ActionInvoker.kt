package app.actions

/** An action run by its invoke, as the dispatchable actions hand one on. */
typealias ActionInvoker = () -> Unit
