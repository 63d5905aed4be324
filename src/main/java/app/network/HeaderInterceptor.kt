/*
 * Adds the Authorization header to every request through an OkHttp interceptor.
 */
package app.network

import app.campaign.BasicAuth
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request to the subscription server with its basic authorization. */
class HeaderInterceptor : Interceptor {
    /**
     * header() replaces any Authorization value already set, rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", BasicAuth.authHeader).build())
}
