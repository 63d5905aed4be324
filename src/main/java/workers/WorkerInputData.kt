package workers

import androidx.work.CoroutineWorker
import androidx.work.Data
import kotlin.reflect.KClass

/** The input of a DelegatingWorker request naming [worker] (app.work.workerInputData). */
fun workerInputData(worker: KClass<out CoroutineWorker>): Data = app.work.workerInputData(worker)
