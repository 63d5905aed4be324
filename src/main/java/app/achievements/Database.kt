/*
 * Runs a suspending block inside a Room transaction on LocalDatabase_Impl, with the file-level
 * suppressions giving access to Room's internal TransactionElement. A nested call reuses the
 * running transaction's dispatcher. Otherwise a thread from transactionExecutor is blocked with
 * runBlocking, and the TransactionElement it installs lets later calls from the block join that
 * same thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.achievements

import androidx.room.TransactionElement
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun <R> LocalDatabase_Impl.runInTransaction(
    block: suspend () -> R
): R {
    val transactionBlock: suspend CoroutineScope.() -> R = {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            result
        } finally {
            endTransaction()
        }
    }
    // Inside an ongoing transaction, continue on its dispatcher.
    val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    val context = coroutineContext
    return suspendCancellableCoroutine { continuation ->
        try {
            transactionExecutor.execute {
                try {
                    // The caller's context is kept minus its dispatcher, so the event loop of
                    // runBlocking on the executor thread becomes the dispatcher recorded in
                    // TransactionElement.
                    runBlocking(context.minusKey(ContinuationInterceptor)) {
                        val dispatcher = coroutineContext[ContinuationInterceptor]!!
                        withContext(TransactionElement(dispatcher)) {
                            continuation.resume(transactionBlock())
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including one thrown by the block, cancels the caller's
                    // continuation with that exception.
                    continuation.cancel(e)
                }
            }
        } catch (e: RejectedExecutionException) {
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
            )
        }
    }
}
