package app.work

import androidx.work.CoroutineWorker
import androidx.work.Data
import kotlin.reflect.KClass

/** The input of a DelegatingWorker request: the name of the worker it hands the work to. */
fun workerInputData(worker: KClass<out CoroutineWorker>): Data =
    Data.Builder().putString("RouterWorkerDelegateClassName", worker.qualifiedName).build()
