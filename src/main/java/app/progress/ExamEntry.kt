package app.progress

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkInfo
import java.util.UUID

/** A work's public state as WorkManager reports it (WorkInfo), its state given as the stored ordinal. */
fun ExamEntry(
    id: UUID, state: Int, tags: Set<String>, output: Data, progress: Data, attemptCount: Int, generation: Int,
    constraints: Constraints, initialDelay: Long, periodicity: WorkInfo.PeriodicityInfo?, nextScheduleTime: Long,
    stopReason: Int,
): WorkInfo = WorkInfo(
    id, WorkInfo.State.entries[state], tags, output, progress, attemptCount, generation, constraints, initialDelay,
    periodicity, nextScheduleTime, stopReason,
)
