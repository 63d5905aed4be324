/*
 * Wraps a Dagger Lazy call factory as a Call.Factory, so the real factory is only obtained on the
 * first request.
 */
package com.fenrorio.itheory.core.network.retrofit

import dagger.Lazy
import okhttp3.Call
import okhttp3.Request

class LazyOkHttpCallFactory(val okHttpStatisticCallFactory: Lazy<Call.Factory>, val index: Int) : Call.Factory {
    override fun newCall(request: Request): Call {
        // Both branches delegate to the same factory, whatever index holds.
        return when (index) {
            0 -> okHttpStatisticCallFactory.get().newCall(request)
            else -> okHttpStatisticCallFactory.get().newCall(request)
        }
    }
}
