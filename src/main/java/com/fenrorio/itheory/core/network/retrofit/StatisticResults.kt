package com.fenrorio.itheory.core.network.retrofit

import app.network.model.StatisticResponse

/** One statistic reply for the sync log, "[]" for a request that failed. */
internal fun StatisticResponse?.formatResult(): String =
    this?.let { "[status:${it.status},message:${it.message}]" } ?: "[]"
