package task

/** A task handed to a worker: the wrapped sync and its kind (25: the local data sync). */
class TaskWrapper(val task: Any?, val kind: Int)
