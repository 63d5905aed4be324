package app.fensatix

import com.facebook.internal.instrument.InstrumentData

/** Saves the report for the next upload (InstrumentData.save, under the name the crash guard calls). */
internal fun InstrumentData.send() = save()
