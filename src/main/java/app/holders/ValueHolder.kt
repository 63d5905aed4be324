package app.holders

/** Three values held by position, read as [kind] says. */
class ValueHolder(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?, @JvmField val third: Any?)
