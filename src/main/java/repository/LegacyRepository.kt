package repository

/** The database sync worker's local data task under the name the worker takes it by (task.TaskWrapper). */
typealias LegacyRepository = task.TaskWrapper
