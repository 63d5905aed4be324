package app.compat

/** The helper below API 28. */
class LegacyHelper(@JvmField val kind: Int)
