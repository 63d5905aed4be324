package result

/** The outcome of a service connection attempt: 0 is success. */
class SessionResult(@JvmField val code: Int)
