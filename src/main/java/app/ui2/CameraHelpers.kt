/*
 * Static helpers: an executor that runs tasks on the calling thread, a non-null context check, a
 * main-thread check, and debug and error logging through Android's Log.
 */
package app.ui2

import android.content.Context
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executor

object BackgroundExecutors {
    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun direct(): Executor = Executor { it.run() }
}

object ContextChecks {
    @JvmStatic
    fun verify(context: Context?) {
        // requireNotNull throws IllegalArgumentException with this message when context is null.
        requireNotNull(context) { "context must not be null" }
    }
}

object SdkChecks {
    /** Fails unless called on the main thread. */
    @JvmStatic
    fun check() {
        // check throws IllegalStateException whenever the calling thread's looper is not the main
        // one, including on threads with no looper.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }
}

object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        // The error may be null, in which case only the message is logged.
        Log.e(tag, message, error)
    }
}
