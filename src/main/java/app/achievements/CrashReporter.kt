/*
 * Hands a throwable, null included, to ExceptionAnalyzer.execute in a single static call.
 */
package app.achievements

import com.facebook.internal.instrument.ExceptionAnalyzer

/** Facebook's ExceptionAnalyzer under the name the crash guard uses: looks at a crash for the features it disables. */
object CrashReporter {
    @JvmStatic
    fun report(throwable: Throwable?) {
        ExceptionAnalyzer.execute(throwable)
    }
}
