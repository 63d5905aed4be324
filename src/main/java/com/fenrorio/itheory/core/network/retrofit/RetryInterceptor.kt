/*
 * Sends a request through the chain again whenever it throws IOException; any HTTP response, error
 * codes included, returns at once.
 */
package com.fenrorio.itheory.core.network.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Sends a request again, up to [retries] more times, while it fails to reach the server. */
class RetryInterceptor(private val retries: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // The post-increment allows retries + 1 attempts: with retries = 2 the third
                // failure is rethrown, and zero or less allows a single try.
                if (attempt++ >= retries) throw e
            }
        }
    }
}
