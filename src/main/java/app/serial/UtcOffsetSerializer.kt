/*
 * Stores a kotlinx UtcOffset as its toString() text and parses it back through java.time
 * ZoneOffset. Invalid input surfaces as DateTimeFormatException.
 */
package app.serial

import app.ui2.SubtitleText
import java.time.DateTimeException
import java.time.ZoneOffset
import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toKotlinUtcOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UtcOffsetSerializer : KSerializer<UtcOffset> {
    override val descriptor: SerialDescriptor = SubtitleText.primitiveDescriptor("UtcOffset")

    override fun serialize(encoder: Encoder, value: UtcOffset) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): UtcOffset {
        val input = decoder.decodeString()
        return try {
            // ZoneOffset.of accepts forms such as "Z", "+5", "+05" and "+05:30". An out-of-range
            // or malformed offset throws DateTimeException.
            ZoneOffset.of(input).toKotlinUtcOffset()
        } catch (e: DateTimeException) {
            throw DateTimeFormatException(e)
        }
    }
}
