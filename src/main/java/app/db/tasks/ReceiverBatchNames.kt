/*
 * Small extensions, each forwarding one library call under a short name, except F, which counts
 * back from the end of a list. Depth 1 gives items[size - 1]. A depth outside 1..size makes the
 * index equal to size or negative, and that throws.
 */
package app.db.tasks

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.preferences.protobuf.c0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.android.installreferrer.api.ReferrerDetails

/** The item [depth] places from the end of [items] (1 is the last). */
internal fun c0_2.F(depth: Int, items: List<Any?>): Any? = items[items.size - depth]

/** The owner's view model store. */
internal fun ViewModelStoreOwner.e(): ViewModelStore = viewModelStore

/** Completes the future with [value]; false when it was already done. */
internal fun CallbackToFutureAdapter.Completer<Any?>.a(value: Any?): Boolean = set(value)

/** The referrer details' values, under the keys the store's bundle has. */
internal val ReferrerDetails.a: Bundle
    get() = Bundle().apply {
        // Both timestamps go into the bundle as longs in seconds, as the referrer details report
        // them.
        putLong("install_begin_timestamp_seconds", installBeginTimestampSeconds)
        putString("install_referrer", installReferrer)
        putLong("referrer_click_timestamp_seconds", referrerClickTimestampSeconds)
    }
