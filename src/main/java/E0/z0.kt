package E0

/** A lambda merged by kind: the owner, the kind and the value it acts on. */
class z0(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val value: Any?)
