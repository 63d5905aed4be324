package delegation

import androidx.work.CoroutineWorker
import androidx.work.Data
import app.work.workerInputData
import kotlin.reflect.KClass

/** The input of a DelegatingWorker request naming this worker (app.work.workerInputData). */
fun KClass<out CoroutineWorker>.toDelegatingWorkerData(): Data = workerInputData(this)
