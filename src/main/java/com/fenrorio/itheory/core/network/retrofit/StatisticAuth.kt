/*
 * Builds a Basic authorization header value by Base64-encoding a fixed credential string without
 * line wraps.
 */
package com.fenrorio.itheory.core.network.retrofit

import android.util.Base64

object StatisticAuth {
    val authHeader = "user@service.example:PASSWORD_PLACEHOLDER".let {
        "Basic " + Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
    }
}
