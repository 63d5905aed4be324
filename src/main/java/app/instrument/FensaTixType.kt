/*
 * Exposes the CrashShield instrument type as a static field for tagging crash-guard reports.
 */
package app.instrument

import com.facebook.internal.instrument.InstrumentData

/** The instrument report type of a crash caught by the crash guard: Facebook's CrashShield. */
object FensaTixType {
    @JvmField
    val FensaTix: InstrumentData.Type = InstrumentData.Type.CrashShield
}
