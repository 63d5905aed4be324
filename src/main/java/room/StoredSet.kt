package room

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data

/** A work as the work database stores it, with its tags and progress (WorkManager's WorkInfoPojo). */
class StoredSet(
    val id: String,
    val state: Int,
    val output: Data,
    val initialDelay: Long,
    val interval: Long,
    val flex: Long,
    val conditions: Constraints,
    val attemptCount: Int,
    val backoffMode: BackoffPolicy,
    val backoffDelay: Long,
    val lastRunTime: Long,
    val runCount: Int,
    val version: Int,
    val overrideTime: Long,
    val stopReason: Int,
    val tags: List<String>,
    val progress: List<Data>,
)
