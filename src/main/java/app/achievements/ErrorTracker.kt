/*
 * Builds an InstrumentData report from a throwable and its type, and returns it to the caller.
 */
package app.achievements

import com.facebook.internal.instrument.InstrumentData

/** Facebook's InstrumentData.Builder under the name the crash guard uses: the report of a throwable. */
object ErrorTracker {
    @JvmStatic
    fun track(throwable: Throwable?, type: InstrumentData.Type): InstrumentData = InstrumentData.Builder.build(throwable, type)
}
