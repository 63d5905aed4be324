package textformat

import serial.DecodeStrategy

/** A text format values are decoded from. */
class TextFormat(@JvmField val format: kotlinx.serialization.StringFormat) {
    fun decode(text: String, strategy: DecodeStrategy): Any? = format.decodeFromString(strategy, text)
}
