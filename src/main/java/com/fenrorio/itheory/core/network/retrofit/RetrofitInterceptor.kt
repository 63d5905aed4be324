/*
 * An OkHttp interceptor that sets the same Authorization header on every request before passing it
 * down the chain, replacing any header of that name.
 */
package com.fenrorio.itheory.core.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request to the statistic server with its basic authorization (StatisticAuth). */
class RetrofitInterceptor(kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", StatisticAuth.authHeader).build())
}
