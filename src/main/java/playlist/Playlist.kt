/*
 * Holds a playlist's per-source data and the argument bundles of its load callbacks. SourceHolder
 * ties a source's uid to a list of period ids, which starts empty and accepts nulls, and to a
 * window offset, which starts at 0 and is set from outside. LoadEventCall and LoadErrorCall each
 * capture one callback's arguments as immutable fields of a Runnable.
 */
package playlist

import mediasource.LoadData
import mediasource.LoadInfo
import java.io.IOException

/** A playlist entry's media source: its uid, its period ids and its window offset. */
class SourceHolder(@JvmField val uid: Any) {
    @JvmField val periodIds: MutableList<Any?> = ArrayList()
    @JvmField var windowOffset: Int = 0
}

/** The playlist's sources and the handler their events go to. */
class SourceList(@JvmField val eventHandler: Any?)

/** Hands a load event on to the playlist's listeners ([kind] 0 started, 1 completed, 2 canceled). */
class LoadEventCall(
    @JvmField val owner: Any?,
    @JvmField val period: Any?,
    @JvmField val info: LoadInfo,
    @JvmField val data: LoadData,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {}
}

/** Hands a load error on to the playlist's listeners. */
class LoadErrorCall(
    @JvmField val owner: Any?,
    @JvmField val period: Any?,
    @JvmField val info: LoadInfo,
    @JvmField val data: LoadData,
    @JvmField val error: IOException,
    @JvmField val wasCanceled: Boolean,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {}
}
