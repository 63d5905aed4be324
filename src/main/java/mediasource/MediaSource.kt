/*
 * Declares the period id and the listener through which a media source reports each load's start,
 * completion, cancellation and error, and format changes.
 */
package mediasource

import java.io.IOException

/** A media period's id (media3's MediaPeriodId): its period, its sequence number. */
class PeriodId(@JvmField val periodUid: Any, @JvmField val sequenceNumber: Long) {
    /**
     * A new id with the given uid and this sequence number; this one is unchanged.
     */
    fun withPeriodUid(uid: Any): PeriodId = PeriodId(uid, sequenceNumber)
}

/** What a load fetched (media3's LoadEventInfo). */
interface LoadInfo

/** The media a load was for (media3's MediaLoadData). */
interface LoadData

/** Told the loads of a media source (media3's MediaSourceEventListener). */
interface LoadEventListener {
    /**
     * windowIndex and mediaPeriodId tell where the load belongs; mediaPeriodId may be null.
     */
    fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData)

    fun onLoadCompleted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData)

    fun onLoadCanceled(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData)

    fun onLoadError(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData, error: IOException, wasCanceled: Boolean)

    fun onFormatChanged(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData)
}
