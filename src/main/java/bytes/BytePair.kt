package bytes

/** Two byte arrays handed on together. */
class BytePair(@JvmField val first: ByteArray?, @JvmField val second: ByteArray?)
