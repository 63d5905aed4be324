package app.shim

import java.io.Flushable

/** What has output pending that a flush writes out. */
class FlushTarget(@JvmField val pending: Flushable)
