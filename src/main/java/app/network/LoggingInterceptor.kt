/*
 * Logs one line before and one line after each OkHttp call.
 */
package app.network

import logging.AppLog
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request's method and URL, and the response's code. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        AppLog.log("--> " + request.method + " " + request.url)
        // If proceed throws, the exception propagates and the response line is never logged.
        val response = chain.proceed(request)
        AppLog.log("<-- " + response.code + " " + request.url)
        return response
    }
}
