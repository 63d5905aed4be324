package E4

/** androidx.work.ListenableWorker.Result.Failure, the result of a failed work. */
typealias m_2 = androidx.work.ListenableWorker.Result.Failure

/** androidx.work.ForegroundInfo. */
typealias h_2 = androidx.work.ForegroundInfo

/** androidx.work.ListenableWorker. */
typealias p_2 = androidx.work.ListenableWorker
