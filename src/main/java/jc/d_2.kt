package jc

import kotlinx.datetime.toKotlinInstant

/** kotlinx.datetime.Instant. */
typealias d_2 = kotlinx.datetime.Instant

/** The kotlinx.datetime.Instant of a java.time.Instant. */
fun d_2(instant: java.time.Instant): d_2 = instant.toKotlinInstant()
