package app.db.tasks

import app.scheduling.TaskScheduler
import java.util.concurrent.TimeUnit

/** A pool of idle connections, cleaned up on [scheduler]; idle times are counted in [unit]. */
class PooledConnections(@JvmField val scheduler: TaskScheduler, @JvmField val unit: TimeUnit)
