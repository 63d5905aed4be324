package E4

/** androidx.work.ListenableWorker.Result.Failure, the result of a failed work. */
typealias m_2 = androidx.work.ListenableWorker.Result.Failure
